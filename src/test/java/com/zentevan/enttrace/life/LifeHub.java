/*
 * Hosts LifeAssistantFragment in a plain FragmentActivity and offers the steps the screen tests
 * chain together. A test clicks an entry, answers its permission question and the system request,
 * then takes the intent of the screen that was started. Each step idles the main looper, so posted
 * work has run before the next step. The controller and activity are kept so tests can read
 * started intents and pause and resume the host.
 */
package com.zentevan.enttrace.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.zentevan.enttrace.ui.main.fragment.LifeAssistantFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The life assistant tab hosted as the launcher hosts it; clicks its entries as a user does. */
final class LifeHub {
    /**
     * setup() takes the activity through create, start and resume, so the fragment is added to a
     * resumed host.
     */
    final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    final FragmentActivity activity = controller.get();
    final LifeAssistantFragment fragment = new LifeAssistantFragment();

    LifeHub() {
        // commitNow adds the fragment synchronously, so its view already exists when click looks
        // up an entry.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    LifeHub click(int entryId) {
        fragment.requireView().findViewById(entryId).performClick();
        idle();
        return this;
    }

    /** Confirms the permission question, then answers the system's request (the hub pauses while it is asked). */
    LifeHub confirmPermission(String permission, boolean grant) {
        // Takes the latest AlertDialog as the app's permission question. A hidden confirm button
        // fails the test rather than clicking nothing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (confirm.getVisibility() != View.VISIBLE) {
            throw new AssertionError("the question has no confirm button to press");
        }
        confirm.performClick();
        idle();
        // Compares only the first requested permission, so a request for several passes when the
        // first one matches.
        if (!permission.equals(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0])) {
            throw new AssertionError("asked for " + shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        }
        // Consumes the intent for the system's screen, so a later started() sees the app's own
        // screen next.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        if (grant) {
            // Granted before the host resumes, so the permission state is already set at resume.
            // Refusing just leaves it ungranted.
            shadowOf(activity.getApplication()).grantPermissions(permission);
        }
        // Pausing and resuming the host imitates the user coming back from the system's permission
        // screen.
        controller.pause().resume();
        idle();
        return this;
    }

    Intent started(Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails when nothing was started or when a different activity was, and names the intent
        // actually found.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
