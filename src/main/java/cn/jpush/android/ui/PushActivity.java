/*
 * Builds the launcher screen: a four-page pager fed by TabAdapter and tied to the tab row, a legal
 * line whose two names are tappable links, and an about button. Start-up work runs as two
 * coroutines in the lifecycle scope, so both are cancelled with the activity. One runs
 * invokeInitializeComponents on the main dispatcher, and the other fetches the ad status on IO.
 * The kvStore and adEnabled fields change only through the static methods, which take the activity
 * as a parameter.
 */
package cn.jpush.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.InstrumentedActivity;

import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.ui.main.fragment.CorporateInfoFragment;
import com.zentevan.enttrace.ui.main.fragment.LifeAssistantFragment;
import com.zentevan.enttrace.ui.main.fragment.ScheduleFragment;
import com.zentevan.enttrace.ui.main.fragment.WishPoolFragment;
import com.zentevan.enttrace.ui.main.popup.ExitConfirmPopup;
import com.zentevan.enttrace.ui.main.view.ViewPager2Delegate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AdLoader;

// The launcher: the four tabs in a pager under a tab row, the agreement line, and the start-up work.
public final class PushActivity extends AppCompatActivity {
    public static final PushActivity$Companion Companion = new PushActivity$Companion(null);
    /**
     * Null until setKvStore is called; getKvStore returns null before that.
     */
    private MMKV kvStore;
    /**
     * False until onAdStatusEnabled sets it, and nothing here resets it.
     */
    private boolean adEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabAdapter(this));
        ViewPager2Delegate.installer.install(pager, findViewById(R.id.tab_layout));
        TextView agreement = findViewById(R.id.tv_agreement);
        agreement.setText(buildAgreementText());
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_about).setOnClickListener(v -> startActivity(new Intent(this, InstrumentedActivity.class)));
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The two launches are independent: neither waits for the other, so the order in which
        // they finish is not fixed.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> invokeInitializeComponents(this, continuation));
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PushActivity$getAdStatus$1(this, null));
    }

    private SpannableString buildAgreementText() {
        String agreementName = getString(R.string.user_agreement);
        String privacyName = getString(R.string.privacy_policy);
        String text = getString(R.string.agreement_line, agreementName, privacyName);
        SpannableString spannable = new SpannableString(text);
        // indexOf takes the first match, so the formatted line must contain each name verbatim; a
        // missing name gives -1 and setSpan then throws. For example, a 4-character name found at
        // index 7 is spanned from 7 to 11, end exclusive.
        int agreementStart = text.indexOf(agreementName);
        spannable.setSpan(new PushActivity$getClickableSpan$1(this), agreementStart, agreementStart + agreementName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyStart = text.indexOf(privacyName);
        spannable.setSpan(new PushActivity$getClickableSpan$2(this), privacyStart, privacyStart + privacyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    // Runs the suspend function initializeComponents: the ad layout on the main thread, then the stores on IO.
    public static Object invokeInitializeComponents(PushActivity activity, Continuation<? super Unit> continuation) {
        // One frame object carries the label (the step to resume at), the last result and the
        // saved activity across suspensions.
        PushActivity$initializeComponents$1 frame;
        // A set top bit in label marks a frame that is being resumed, and clearing it leaves the
        // plain step number for the switch. Any other continuation gets a fresh frame that wraps
        // it.
        if (continuation instanceof PushActivity$initializeComponents$1
                && (((PushActivity$initializeComponents$1) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PushActivity$initializeComponents$1) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PushActivity$initializeComponents$1(activity, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Each case resumes after one withContext call. When a call does not suspend, control
        // falls through into the next case in the same invocation.
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // Kept in L$0 because step 1 reads the activity back from the frame after a
                // suspension.
                frame.L$0 = activity;
                frame.label = 1;
                // Returning COROUTINE_SUSPENDED hands control back, and label 1 says where to
                // continue once the main-thread block completes.
                if (BuildersKt.withContext(Dispatchers.getMain(), new PushActivity$initializeComponents$2(activity, null), frame) == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(frame.result);
                frame.label = 2;
                if (BuildersKt.withContext(Dispatchers.getIO(), new PushActivity$initializeComponents$3((PushActivity) frame.L$0, null), frame) == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public static void setKvStore(PushActivity activity, MMKV kvStore) {
        activity.kvStore = kvStore;
    }

    public MMKV getKvStore() {
        return this.kvStore;
    }

    // The server says ads are on: preload the next ad.
    public static void onAdStatusEnabled(PushActivity activity) {
        // Set before loading starts, so isAdEnabled already reports true while the ad is still
        // loading.
        activity.adEnabled = true;
        AdLoader.INSTANCE.startAdLoad();
    }

    public boolean isAdEnabled() {
        return this.adEnabled;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes the launcher; finish runs
        // only from the popup's confirm callback.
        new XPopup.Builder(this).asCustom(new ExitConfirmPopup(this, () -> {
            finish();
            return Unit.INSTANCE;
        })).show();
    }

    private static final class TabAdapter extends FragmentStateAdapter {
        TabAdapter(AppCompatActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            // getItemCount limits positions to 0..3, so default serves position 3. A new fragment
            // is returned each time, because FragmentStateAdapter may recreate pages it has
            // dropped.
            switch (position) {
                case 0:
                    return new CorporateInfoFragment();
                case 1:
                    return new LifeAssistantFragment();
                case 2:
                    return new ScheduleFragment();
                default:
                    return new WishPoolFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }
}
