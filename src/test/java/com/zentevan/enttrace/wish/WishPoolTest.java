/*
 * Robolectric tests that drive the wish tab as a user would. A WishPoolFragment is committed into
 * a bare FragmentActivity, its buttons launch the list, editor and detail activities, and each
 * launched intent is built for real after its target class is checked. Wishes live in the
 * WishStore singleton under the application context, so seed writes data directly and wishes reads
 * what the screens saved. Dialogs appear after main-looper work, so popup idles before it takes
 * the latest dialog. Editor results are handed back by hand with receiveResult, because
 * Robolectric does not deliver a launched activity's result to its caller.
 */
package com.zentevan.enttrace.wish;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.melvono.service.JTransitActivity;
import cn.veltelio.common.base.MWActivity;

import com.mbridge.msdk.out.LoadingActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.WishItem;
import com.zentevan.enttrace.ui.main.fragment.WishPoolFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.WishStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The wish tab as a user runs it: count, create, list, edit, detail, complete and delete. */
@RunWith(RobolectricTestRunner.class)
public class WishPoolTest {
    /**
     * Kept so that a test can pause and resume the host, which is how the tab is made to show
     * newly seeded wishes.
     */
    private ActivityController<FragmentActivity> tab;
    private FragmentActivity host;

    @Before
    public void openTab() {
        tab = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = tab.get();
        // commitNow attaches the fragment synchronously, so its views can be found on host as soon
        // as the setup returns.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WishPoolFragment()).commitNow();
    }

    /**
     * Read from the store on each call, so assertions see whatever the screens saved last.
     */
    private static List<WishItem> wishes() {
        return WishStore.INSTANCE.getItems(RuntimeEnvironment.getApplication());
    }

    private static void seed(WishItem... items) {
        // Replaces the stored list with exactly these items, in this order.
        WishStore.INSTANCE.saveItems(RuntimeEnvironment.getApplication(), Arrays.asList(items));
    }

    private String count() {
        return ((TextView) host.findViewById(R.id.mmMmMmnmmmnmnm)).getText().toString();
    }

    /**
     * Checks that the intent names the expected activity class before building it, so a wrong
     * launch target fails here and not later as a missing view.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Dialog popup() {
        // Idling first lets a dialog shown from a posted task appear before the latest dialog is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static View row(JTransitActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Idling lets the RecyclerView lay out rows for freshly set data. A position with no
        // holder returns null, which then throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabShowsHowManyWishes() {
        // With nothing seeded the tab shows 0. After seeding, the pause and resume below make it
        // show 2.
        assertEquals("0", count());
        seed(new WishItem(1L, "Visit Kyoto", Collections.emptyList(), 1L, false, null),
                new WishItem(2L, "Learn to swim", Collections.emptyList(), 2L, false, null));
        tab.pause().resume();
        assertEquals("2", count());
    }

    @Test
    public void createButtonWritesAWishWithTagsAndTheCountRefreshes() {
        // The create button starts the editor for a result. The returned intent is kept so the
        // same one can be passed to receiveResult at the end.
        host.findViewById(R.id.oOOooOoOoOOoOoOOoooO).performClick();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        MWActivity editor = open(MWActivity.class, started.intent);
        ((EditText) editor.findViewById(R.id.wish_editor_content)).setText("Run a marathon");

        editor.findViewById(R.id.wish_editor_add_tag).performClick();
        Dialog addTag = popup();
        EditText tagInput = addTag.findViewById(R.id.iiI1iiI1iIi111);
        // The typed text is cut to sports and the view beside it reads 6. Both are checked with no
        // idling, so the cut happens while the text is set.
        tagInput.setText("sports and more");
        assertEquals("sports", tagInput.getText().toString());
        assertEquals("6", ((TextView) addTag.findViewById(R.id.i1i11iI11iIiIii)).getText().toString());
        // Confirming closes the dialog and adds exactly one chip to the editor's tag row.
        addTag.findViewById(R.id.nnNmmnnmnNnNnNnNnN).performClick();
        assertFalse(addTag.isShowing());
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.wish_editor_tags)).getChildCount());

        // Saving finishes the editor with RESULT_OK and stores the content and the single tag
        // before the host hears about it.
        editor.findViewById(R.id.wish_editor_save).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("Run a marathon", wishes().get(0).getContent());
        assertEquals(Collections.singletonList("sports"), wishes().get(0).getTags());
        // The tab's count becomes 1 once the result is handed to the host with the original
        // intent.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("1", count());
    }

    @Test
    public void listShowsEveryWishReloadsAndARowOpensTheEditor() {
        ActivityController<JTransitActivity> controller = openList();
        JTransitActivity list = controller.get();
        // With an empty store, the list shows its empty view and hides the recycler.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());

        seed(new WishItem(7L, "Visit Kyoto", Arrays.asList("trip", "food"), 1L, false, null));
        // Pause and resume make the list read the store again. The row then shows each tag with a
        // leading # and separates them with a space.
        controller.pause().resume();
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
        View row = row(list, 0);
        assertEquals("Visit Kyoto", ((TextView) row.findViewById(R.id.wish_item_content)).getText().toString());
        assertEquals("#trip #food", ((TextView) row.findViewById(R.id.wish_item_tags)).getText().toString());

        // A row click starts the editor with a plain startActivity and not for a result, and the
        // editor opens with the row's text filled in.
        row.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        MWActivity editor = open(MWActivity.class, edit);
        assertEquals("Visit Kyoto", ((EditText) editor.findViewById(R.id.wish_editor_content)).getText().toString());

        // close_button finishes the list activity.
        list.findViewById(R.id.close_button).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void editorChangesTagsAndContentOfAWish() {
        // The wish starts completed at time 5, so the save check shows that editing keeps the id,
        // the creation time and the completion state and changes only the content and the tags.
        seed(new WishItem(7L, "Visit Kyoto", Arrays.asList("trip", "food"), 1L, true, 5L));
        JTransitActivity list = openList().get();
        row(list, 0).performClick();
        MWActivity editor = open(MWActivity.class, shadowOf(list).getNextStartedActivity());
        ViewGroup chips = editor.findViewById(R.id.wish_editor_tags);
        assertEquals(2, chips.getChildCount());
        // Clicking a chip removes that tag: trip, the first one, goes and food stays.
        chips.getChildAt(0).performClick();
        assertEquals(1, chips.getChildCount());
        ((EditText) editor.findViewById(R.id.wish_editor_content)).setText("Visit Kyoto in spring");

        editor.findViewById(R.id.wish_editor_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The whole stored list is compared with a single WishItem, so every field is covered by
        // equality.
        assertEquals(Collections.singletonList(
                new WishItem(7L, "Visit Kyoto in spring", Collections.singletonList("food"), 1L, true, 5L)), wishes());
    }

    @Test
    public void editorAsksBeforeLosingChangesAndDeletesAfterConfirming() {
        // A new wish has no delete button, and saving with empty content keeps the editor open.
        host.findViewById(R.id.oOOooOoOoOOoOoOOoooO).performClick();
        MWActivity creating = open(MWActivity.class, shadowOf(host).getNextStartedActivityForResult().intent);
        assertEquals(View.GONE, creating.findViewById(R.id.wish_editor_delete).getVisibility());
        creating.findViewById(R.id.wish_editor_save).performClick();
        assertFalse(creating.isFinishing());
        ((EditText) creating.findViewById(R.id.wish_editor_content)).setText("Half written");
        // With unsaved text, both the system back and the editor's own back button ask first.
        // Cancel keeps the editor, and confirm closes it without storing anything.
        creating.onBackPressed();
        Dialog exit = popup();
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(creating.isFinishing());
        creating.findViewById(R.id.wish_editor_back).performClick();
        popup().findViewById(R.id.btn_confirm).performClick();
        assertTrue(creating.isFinishing());
        assertTrue(wishes().isEmpty());

        seed(new WishItem(7L, "Visit Kyoto", Collections.emptyList(), 1L, false, null));
        JTransitActivity list = openList().get();
        row(list, 0).performClick();
        MWActivity editor = open(MWActivity.class, shadowOf(list).getNextStartedActivity());
        // Deleting an existing wish goes through a confirmation whose button is nnNnnnNnNmnnmnNnN.
        // The editor then finishes with RESULT_OK and the store is empty.
        editor.findViewById(R.id.wish_editor_delete).performClick();
        popup().findViewById(R.id.nnNnnnNnNmnnmnNnN).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(wishes().isEmpty());
    }

    @Test
    public void detailShowsTheWishCompletesEditsAndDeletesIt() {
        seed(new WishItem(7L, "Visit Kyoto", Arrays.asList("trip", "food"), 1L, false, null));
        JTransitActivity list = openList().get();
        // Tapping the row's status view opens the detail activity, where a tap on the row itself
        // opens the editor.
        row(list, 0).findViewById(R.id.wish_item_status).performClick();
        LoadingActivity detail = open(LoadingActivity.class, shadowOf(list).getNextStartedActivity());
        TextView status = detail.findViewById(R.id.nmnNnmnNnNnnnNnNm);
        assertEquals("Visit Kyoto", ((TextView) detail.findViewById(R.id.mmMmMmMmnnmmmnmM)).getText().toString());
        // Detail joins the tags with # and no spaces, unlike the list row.
        assertEquals("#trip#food", ((TextView) detail.findViewById(R.id.l1lLll1lL1ll1lL)).getText().toString());
        // Creation time 1 ms after the epoch is shown in the default locale's medium date and
        // short time format.
        assertEquals(java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(new java.util.Date(1L)),
                ((TextView) detail.findViewById(R.id.nnNnNnNnmmnNnmn)).getText().toString());
        // The status text color tells an incomplete wish from a completed one.
        assertEquals(detail.getColor(R.color.iiIiIiiIi1iIi11i), status.getCurrentTextColor());

        // Taken before the click, so the stored completion time must be the click time or later. A
        // second click clears both the flag and the time.
        long before = System.currentTimeMillis();
        detail.findViewById(R.id.iiIiIiI11iiI1i1).performClick();
        assertTrue(wishes().get(0).isCompleted());
        assertTrue(wishes().get(0).getCompletedAt() >= before);
        assertEquals(detail.getColor(R.color.oOoOOoOooOoOOOooOo), status.getCurrentTextColor());
        detail.findViewById(R.id.iiIiIiI11iiI1i1).performClick();
        assertFalse(wishes().get(0).isCompleted());
        assertNull(wishes().get(0).getCompletedAt());

        // Editing from the detail screen is launched for a result with request code 1003, and the
        // title refreshes once RESULT_OK is handed back.
        detail.findViewById(R.id.oOOOOoOOooOoOooOoOo).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(1003, edit.requestCode);
        MWActivity editor = open(MWActivity.class, edit.intent);
        ((EditText) editor.findViewById(R.id.wish_editor_content)).setText("Visit Osaka");
        editor.findViewById(R.id.wish_editor_save).performClick();
        shadowOf(detail).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertEquals("Visit Osaka", ((TextView) detail.findViewById(R.id.mmMmMmMmnnmmmnmM)).getText().toString());

        // Delete shows a standard AlertDialog with the platform cancel label on the negative
        // button. The positive button removes the wish once the looper runs, and the detail screen
        // then finishes with RESULT_OK.
        detail.findViewById(R.id.nnNnNnNnnnNnnmnN).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, ask.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(detail.getString(android.R.string.cancel), ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wishes().isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    /**
     * Opens the list through the tab's button and returns the controller, not the activity, so
     * callers can pause and resume it.
     */
    private ActivityController<JTransitActivity> openList() {
        host.findViewById(R.id.mmMnnnnnnmn).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(JTransitActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(JTransitActivity.class, intent).setup();
    }
}
