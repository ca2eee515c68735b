/*
 * Runs a protractor measuring screen: onCreate inflates the layout, initViews binds five views
 * into fields, and setupListeners attaches click handlers plus an angle listener that writes the
 * current angle into the status label. The toggle button drives a three-state cycle held in
 * isMeasuring and isLocked. startMeasuring, setLockedMode and resetMeasuring each set both flags,
 * switch or reset the protractor, and relabel the controls. Back finishes the activity, and exit
 * opens a dialog whose OK button only dismisses it. The static handler methods take the activity
 * as an argument, so the lambdas just forward to them.
 */
package com.valratra.im.uikit.internal.picture;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.ProtractorView;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;
import org.jetbrains.annotations.Nullable;

public final class PictureVideoPlayActivity extends BaseActivity {

    public ImageView backButton;
    public ImageView exitButton;
    public ProtractorView protractorView;
    public Button toggleButton;
    public TextView statusText;
    /**
     * Together with isLocked this encodes the toggle state, and none of the three state methods
     * leaves both flags true.
     */
    public boolean isMeasuring = false;
    public boolean isLocked = false;

    // XORs the data in place, cycling through the key
    public static byte[] xorBytes(byte[] in, byte[] key) {
        // Adding and then subtracting k leaves the bound at in.length, so each input byte is XORed
        // once with the key repeating cyclically.
        int k = PictureVideoPlayActivity.class.getName().length();
        for(int i = 0, j = 0; i < (in.length + k) - k; i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            in[i] ^= key[j];
        }
        return in;
    }

    public static String decodeString(byte[] in, byte[] key) {
        return new String(xorBytes(in, key), StandardCharsets.UTF_8);
    }

    /**
     * Static accessor the angle listener uses to reach statusText; it returns null until initViews
     * has run.
     */
    public static final TextView getStatusText(PictureVideoPlayActivity activity) {
        return activity.statusText;
    }

    public static final void onBackClick(PictureVideoPlayActivity activity, View view) {
        activity.finish();
    }

    public static final void onExitClick(PictureVideoPlayActivity activity, View view) {
        activity.showExitDialog();
    }

    public static final void onDialogPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Cycles idle -> measuring -> locked -> idle
    public static final void onToggleClick(PictureVideoPlayActivity activity, View view) {
        // A locked state falls to the last branch whatever isMeasuring holds. Traced from
        // (false,false): start gives (true,false), lock gives (false,true), and reset returns to
        // (false,false).
        boolean measuring = activity.isMeasuring;
        if (!measuring && !activity.isLocked) {
            activity.startMeasuring();
        } else if (measuring && !activity.isLocked) {
            activity.setLockedMode();
        } else if (activity.isLocked) {
            activity.resetMeasuring();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews because findViewById searches it, and initViews
        // must precede setupListeners, which dereferences the bound fields.
        setContentView(R.layout.activity_picture_video_play);

        ImmersionBar.with(this)
            .transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false)
            .init();

        initViews();
        setupListeners();
    }

    public final void initViews() {
        View findViewById = findViewById(R.id.iv_back);
        // Each lookup is checked before its cast, and a view of another type under the same id
        // would fail the cast with ClassCastException.
        Preconditions.checkViewNotNull(findViewById, decodeString(new byte[]{}, new byte[]{}));
        backButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.iv_exit);
        Preconditions.checkViewNotNull(findViewById2, decodeString(new byte[]{}, new byte[]{}));
        exitButton = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.protractor_view);
        Preconditions.checkViewNotNull(findViewById3, decodeString(new byte[]{}, new byte[]{}));
        protractorView = (ProtractorView) findViewById3;
        View findViewById4 = findViewById(R.id.btn_toggle);
        Preconditions.checkViewNotNull(findViewById4, decodeString(new byte[]{}, new byte[]{}));
        toggleButton = (Button) findViewById4;
        View findViewById5 = findViewById(R.id.tv_status);
        Preconditions.checkViewNotNull(findViewById5, decodeString(new byte[]{}, new byte[]{}));
        statusText = (TextView) findViewById5;
    }

    public final void setupListeners() {
        backButton.setOnClickListener(v -> onBackClick(this, v));
        exitButton.setOnClickListener(v -> onExitClick(this, v));
        toggleButton.setOnClickListener(v -> onToggleClick(this, v));
        // The listener holds this activity and updates statusText on every callback, without
        // checking isMeasuring or isLocked.
        protractorView.setOnAngleChangeListener(new PictureVideoPlayActivity$setupListeners$4(this));
    }

    public final void startMeasuring() {
        isMeasuring = true;
        isLocked = false;
        // Turns the protractor's measuring mode on; setLockedMode turns it off without resetting
        // the view.
        protractorView.setMeasuringMode(true);
        toggleButton.setText(decodeString(new byte[]{}, new byte[]{}));
        statusText.setText(decodeString(new byte[]{}, new byte[]{}));
    }

    public final void setLockedMode() {
        isMeasuring = false;
        isLocked = true;
        protractorView.setMeasuringMode(false);
        toggleButton.setText(decodeString(new byte[]{}, new byte[]{}));
    }

    public final void resetMeasuring() {
        isMeasuring = false;
        isLocked = false;
        // Only this path calls protractorView.reset, so locking keeps whatever the view currently
        // shows.
        protractorView.reset();
        toggleButton.setText(decodeString(new byte[]{}, new byte[]{}));
        statusText.setText(decodeString(new byte[]{}, new byte[]{}));
    }

    public final void showExitDialog() {
        // The OK handler only dismisses the dialog and leaves the activity open, unlike the back
        // button, which calls finish.
        new AlertDialog.Builder(this)
                .setTitle(decodeString(new byte[]{}, new byte[]{}))
                .setMessage(decodeString(new byte[]{}, new byte[]{}))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onDialogPositiveClick(dialog, which))
                .show();
    }
}
