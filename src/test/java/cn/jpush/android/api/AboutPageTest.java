/*
 * Drives InstrumentedActivity under Robolectric as an about page and checks the version label, the
 * immersive status bar padding, the share chooser, two document links and the toolbar's back
 * button. All of it runs on one activity instance, so each click's started activity is read off
 * the shadow's queue right after that click.
 */
package cn.jpush.android.api;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import cn.jpush.android.service.JNotifyActivity;

import com.valratra.im.uikit.internal.preview.combineV1.CombineWebViewActivity;
import com.zentevan.enttrace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StatusBarUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {

    @Test
    public void aboutPageShowsTheVersionSharesAndOpensTheDocuments() {
        InstrumentedActivity about = Robolectric.buildActivity(InstrumentedActivity.class).setup().get();

        // The label must equal the format string filled with "1.0", so a change to either the text
        // or its argument shows up here.
        assertEquals(about.getString(R.string.mnmMmMmmmMmmmmmM, "1.0"),
                ((TextView) about.findViewById(R.id.l1lLlll111llL)).getText().toString());
        assertTrue(StatusBarUtils.helper.isImmersive());
        // This view's top padding must equal the status bar height, which keeps its content clear
        // of the status bar while the page is immersive.
        assertEquals(StatusBarUtils.helper.getStatusBarHeight(),
                about.findViewById(R.id.mnnnnnmnmmMmmM).getPaddingTop());

        about.findViewById(R.id.oOoOOoooooOOooOo).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share click starts a chooser that wraps the shared intent as its EXTRA_INTENT; that
        // intent's data must end with the app's package name.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(shared.getDataString().endsWith(about.getPackageName()));

        about.findViewById(R.id.i1111iI1ii).performClick();
        assertEquals(CombineWebViewActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.i1ii1iiiIiI111iI).performClick();
        assertEquals(JNotifyActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // The back control has no id to look up, so every ImageButton child of the toolbar is
        // clicked, and the page must be finishing afterwards.
        Toolbar toolbar = about.findViewById(R.id.oOOoOoOoOOOoOooooo);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(about.isFinishing());
    }
}
