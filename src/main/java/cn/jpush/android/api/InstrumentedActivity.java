/*
 * Shows an about screen. onCreate inflates the layout, applies status-bar handling, binds five
 * views into fields, fills in the version text and wires three rows to the static click handlers.
 * Each handler starts another activity: shareApp shows a chooser for an intent whose data URI ends
 * with this package name, and the other two open fixed activity classes. Strings for the checks
 * and the intent come from decodeString3, which XORs a byte array against a repeating key.
 */
package cn.jpush.android.api;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.service.JNotifyActivity;

import com.zentevan.enttrace.R;
import com.valratra.im.uikit.internal.preview.combineV1.CombineWebViewActivity;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;

import unnamed.StatusBarUtils;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstrumentedActivity extends BaseActivity {
    /**
     * These view references are assigned in onCreate and stay null until it runs; the click
     * listeners are attached only after every field is set.
     */
    public ViewGroup shareItem;
    public ViewGroup contentContainer;
    public ViewGroup agreementItem;
    public TextView versionText;
    public ViewGroup privacyItem;

    /**
     * The handlers are static and take the activity explicitly; the lambdas in onCreate pass this.
     * The View argument is not read.
     */
    public static final void openPrivacyPolicy(InstrumentedActivity activity, View view) {
        Preconditions.checkParameterIsNotNull(activity, decodeString3(new byte[]{}, new byte[]{}));
        activity.startActivity(new Intent(activity, JNotifyActivity.class));
    }

    public static final void shareApp(InstrumentedActivity activity, View view) {
        Preconditions.checkParameterIsNotNull(activity, decodeString3(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(decodeString3(new byte[]{}, new byte[]{}));
        // The URI is a decoded prefix followed by getPackageName(), so it follows the installed
        // application id.
        intent.setData(Uri.parse(decodeString3(new byte[]{}, new byte[]{}) + activity.getPackageName()));
        // The chooser gets an empty title.
        activity.startActivity(Intent.createChooser(intent, ""));
    }

    public static final void openUserAgreement(InstrumentedActivity activity, View view) {
        Preconditions.checkParameterIsNotNull(activity, decodeString3(new byte[]{}, new byte[]{}));
        activity.startActivity(new Intent(activity, CombineWebViewActivity.class));
    }

    /**
     * The bytes are XORed first, then read as UTF-8. The caller's array is changed, because
     * xorBytes3 writes into it.
     */
    public static String decodeString3(byte[] bytes, byte[] key) {
        return new String(xorBytes3(bytes, key), StandardCharsets.UTF_8);
    }

    // XORs the bytes in place with the repeating key
    public static byte[] xorBytes3(byte[] bytes, byte[] key) {
        int keyIndex = 0;
        int i = 0;
        int bytesLength = bytes.length;
        int keyLength = key.length;
        // The class-name lengths cancel out, so the loop runs exactly bytes.length times.
        while (i < InstrumentedActivity.class.getName().length() + bytesLength
                - InstrumentedActivity.class.getName().length()) {
            // The key wraps around. For example, with 5 bytes and a 2-byte key, key indices 0, 1,
            // 0, 1, 0 are used. With an empty key and non-empty bytes, key[0] is still read and
            // throws ArrayIndexOutOfBoundsException.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[keyIndex]);
            i++;
            keyIndex++;
        }
        return bytes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oOooOoOoOOoooOOoOO);
        StatusBarUtils.Helper helper = StatusBarUtils.helper;
        helper.attach(this).getWindow().apply();
        // In immersive mode the top padding equals the status-bar height, so content is not drawn
        // under the bar. This is the same view that is stored as contentContainer below.
        if (helper.isImmersive()) {
            findViewById(R.id.mnnnnnmnmmMmmM).setPadding(0, helper.getStatusBarHeight(), 0, 0);
        }

        View view = findViewById(R.id.mnnnnnmnmmMmmM);
        Preconditions.checkExpressionValueIsNotNull(view, decodeString3(new byte[]{}, new byte[]{}));
        this.contentContainer = (ViewGroup) view;
        view = findViewById(R.id.l1lLlll111llL);
        Preconditions.checkExpressionValueIsNotNull(view, decodeString3(new byte[]{}, new byte[]{}));
        this.versionText = (TextView) view;
        view = findViewById(R.id.oOoOOoooooOOooOo);
        Preconditions.checkExpressionValueIsNotNull(view, decodeString3(new byte[]{}, new byte[]{}));
        this.shareItem = (ViewGroup) view;
        view = findViewById(R.id.i1111iI1ii);
        Preconditions.checkExpressionValueIsNotNull(view, decodeString3(new byte[]{}, new byte[]{}));
        this.agreementItem = (ViewGroup) view;
        view = findViewById(R.id.i1ii1iiiIiI111iI);
        Preconditions.checkExpressionValueIsNotNull(view, decodeString3(new byte[]{}, new byte[]{}));
        this.privacyItem = (ViewGroup) view;
        // The toolbar becomes the support action bar, so its home button reaches
        // onOptionsItemSelected.
        setSupportActionBar(findViewById(R.id.oOOoOoOoOOOoOooooo));

        // Any exception from the package lookup or the formatting is swallowed, and the version
        // view keeps whatever text the layout gave it.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).versionName;
            TextView versionView = this.versionText;
            if (versionView == null) {
                Preconditions.fail(decodeString3(new byte[]{}, new byte[]{}));
                versionView = null;
            }

            String format = getResources().getString(R.string.mnmMmMmmmMmmmmmM);
            Preconditions.checkExpressionValueIsNotNull(format, decodeString3(new byte[]{}, new byte[]{}));
            // The resource string is used as a format with versionName as its only argument.
            String text = String.format(format, versionName);
            Preconditions.checkExpressionValueIsNotNull(text, decodeString3(new byte[]{}, new byte[]{}));
            versionView.setText(text);
        } catch (Exception ignored) {
        }

        // Each row is null-checked before its listener is set, and Preconditions.fail is called
        // when it is null.
        View item = this.shareItem;
        if (item == null) {
            Preconditions.fail(decodeString3(new byte[]{}, new byte[]{}));
            item = null;
        }

        item.setOnClickListener(v -> shareApp(this, v));
        item = this.agreementItem;
        if (item == null) {
            Preconditions.fail(decodeString3(new byte[]{}, new byte[]{}));
            item = null;
        }

        item.setOnClickListener(v -> openUserAgreement(this, v));
        item = this.privacyItem;
        if (item == null) {
            Preconditions.fail(decodeString3(new byte[]{}, new byte[]{}));
            item = null;
        }

        item.setOnClickListener(v -> openPrivacyPolicy(this, v));
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Preconditions.checkParameterIsNotNull(item, decodeString3(new byte[]{}, new byte[]{}));
        // The home/up button finishes the activity, but super is still called and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
