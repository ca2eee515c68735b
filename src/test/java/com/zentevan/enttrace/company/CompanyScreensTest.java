/*
 * Drives the company tab's other screens under Robolectric against the server from CompanyServer:
 * the legal-person search opened from the ll_video entry, the company search opened from ll_web
 * and the change-record list it leads to, the offline detail with its share chooser, the knowledge
 * detail, and the shared error and empty-state helpers. Each screen is built from the Intent the
 * previous one started, read back from the shadow activity, so every step follows the app's own
 * navigation. Answers arrive on other threads, so each check of loaded content first waits through
 * CompanyServer.await, which idles the main looper between polls.
 */
package com.zentevan.enttrace.company;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.video.js.activity.AbstractJSActivity;
import com.valratra.im.uikit.chat.ChatActivity;
import com.valratra.im.uikit.internal.camera.CameraActivity;
import com.valratra.im.uikit.internal.preview.VideoPreviewActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.zentevan.enttrace.ui.main.fragment.CorporateInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.ui.PopWinActivity;
import kotlin.Unit;
import unnamed.ApiError;
import unnamed.StringConstants;

import static com.zentevan.enttrace.company.CompanyServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company tab: legal-person search, change records, offline detail, knowledge cards, errors. */
@RunWith(RobolectricTestRunner.class)
public class CompanyScreensTest {

    @Before
    public void setUp() throws Exception {
        CompanyServer.use();
    }

    /**
     * Hosts CorporateInfoFragment in a bare FragmentActivity; commitNow attaches it synchronously
     * so its views can be found and clicked at once, and the Intent the click started is read back
     * from the shadow host.
     */
    private static Intent openFromTab(int entry) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CorporateInfoFragment()).commitNow();
        host.findViewById(entry).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Fires the search editor action directly, as the keyboard's search key would, after putting
     * the query in the box.
     */
    private static void search(EditText box, String query) {
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void legalPersonSearch_listsTheirCompanies_andOpensOne() throws Exception {
        VideoPreviewActivity screen = Robolectric.buildActivity(VideoPreviewActivity.class, openFromTab(R.id.ll_video)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_company_list);
        View empty = screen.findViewById(R.id.ll_empty);
        search(screen.findViewById(R.id.et_search), "Alice Chen");
        // await gives up after 500 rounds without failing, so the assertion that follows is what
        // reports a timeout.
        await(() -> list.getChildCount() == 1);
        assertEquals("Northwind Trading Co., Ltd.", text(list.getChildAt(0), R.id.nnNnnmnNnnNmmnn));
        list.getChildAt(0).performClick();
        // A row opens MBBaseActivity, the screen the other tests use as the company detail.
        assertEquals(MBBaseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A name with no hits swaps the list out: the empty view becomes visible and the list is
        // set to GONE.
        search(screen.findViewById(R.id.et_search), "Nobody Known");
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void companySearch_opensTheChangeRecords() throws Exception {
        AbstractJSActivity screen = Robolectric.buildActivity(AbstractJSActivity.class, openFromTab(R.id.ll_web)).setup().get();
        // A query of only spaces is answered with exactly one toast; Robolectric counts toasts per
        // test, so nothing from an earlier test adds to the count.
        search(screen.findViewById(R.id.et_search), " ");
        assertEquals(1, ShadowToast.shownToastCount());
        RecyclerView list = screen.findViewById(R.id.rv_search_results);
        search(screen.findViewById(R.id.et_search), "Northwind");
        await(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        // The first result's click Intent is the one the change-record screen is built from, so it
        // carries the chosen company.
        Intent intent = shadowOf(screen).getNextStartedActivity();

        PopWinActivity records = Robolectric.buildActivity(PopWinActivity.class, intent).setup().get();
        RecyclerView rows = records.findViewById(R.id.l1ll11lllLlLlLll);
        await(() -> rows.getChildCount() == 2);
        // The header shows the company's name and status while the rows hold its changes; the
        // second row's four text fields are checked one by one.
        assertEquals("Northwind Trading Co., Ltd.", text(records.getWindow().getDecorView(), R.id.nnNnnmnNnnNmmnn));
        assertEquals("In business", text(records.getWindow().getDecorView(), R.id.nmnNnmnNnNnnnNnNm));
        View change = rows.getChildAt(1);
        assertEquals("2020-09-15", text(change, R.id.l11l11lLlL1llL1));
        assertEquals("Business scope", text(change, R.id.l1ll1lLlL1lLllL1l));
        assertEquals("Import and export of goods.", text(change, R.id.llL1llLll11lL11));
        assertEquals("Import and export of goods; wholesale of food a", text(change, R.id.l1lLlL111lllLl));
        records.findViewById(R.id.nnNmmnNnNnmmmnNnN).performClick();
        assertTrue(records.isFinishing());
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The empty state shows for a company without records and when the call fails. */
    @Test
    public void changeRecords_showTheEmptyState_whenNoneOrFailed() throws Exception {
        // The first pass uses the running server, where this company has no change records; the
        // second points at port 1 on the loopback address, where nothing listens, so the fetch
        // fails and the same empty state has to appear.
        for (boolean serverUp : new boolean[]{true, false}) {
            if (!serverUp) {
                CompanyServer.pointAt("http://127.0.0.1:1/");
            }
            // The extra carries a CompanyBasicInfo that Gson builds from nothing but a name.
            Intent intent = new Intent().putExtra("", new Gson().fromJson("{\"name\":\"Northwind Logistics Ltd.\"}", CompanyBasicInfo.class));
            PopWinActivity records = Robolectric.buildActivity(PopWinActivity.class, intent).setup().get();
            View empty = records.findViewById(R.id.mnnnmMnmMmmnmn);
            await(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
            records.findViewById(R.id.mmMmmnmnnmmmMn).performClick();
            assertTrue(records.isFinishing());
        }
    }

    @Test
    public void offlineDetail_opensFromTheDetail_andSharesASummary() throws Exception {
        CompanyBasicInfo info = new Gson().fromJson("{\"name\":\"Bluepeak Software Inc.\",\"legalperson\":\"Carol Zhang\","
                + "\"status\":\"Revoked\",\"creditno\":\"91310000MA02BP0003\",\"phone\":\"021-5550199\"}", CompanyBasicInfo.class);
        // The detail screen loads in the background, so the test waits for the card to become
        // visible before clicking it.
        MBBaseActivity detail = Robolectric.buildActivity(MBBaseActivity.class, new Intent().putExtra("", info)).setup().get();
        View card = detail.findViewById(R.id.ll_company_info);
        await(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());

        // The offline screen fills its fields from the Intent, so the legal person and phone given
        // in the JSON show up unchanged.
        CameraActivity offline = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        View root = offline.getWindow().getDecorView();
        assertEquals("Carol Zhang", text(root, R.id.tv_legal_person));
        assertEquals("021-5550199", text(root, R.id.tv_phone));
        TextView status = root.findViewById(R.id.tv_company_status);
        assertEquals("Revoked", status.getText().toString());
        // A status of Revoked is drawn in the status_text_default color.
        assertEquals(offline.getColor(R.color.status_text_default), status.getCurrentTextColor());
        offline.findViewById(R.id.iv_share).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the summary text; there the company name
        // is followed directly by the legal person with nothing between them, which the contains
        // check relies on.
        Intent chooser = shadowOf(offline).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Bluepeak Software Inc.Carol Zhang"));
        offline.findViewById(R.id.iv_close).performClick();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void knowledgeDetail_opensWithTheCardsTitle() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CorporateInfoFragment()).commitNow();
        // No card rows are laid out straight after the fragment is attached, so the knowledge
        // detail is started through ChatActivity.Companion.start with the host as context rather
        // than by clicking a card.
        assertEquals(0, ((RecyclerView) host.findViewById(R.id.rv_cards)).getChildCount());
        String title = "Registering a company";
        ChatActivity.Companion.start(host, title, StringConstants.INSTANCE.resolveSuffix(title + " "));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(title, text(chat.getWindow().getDecorView(), R.id.tv_knowledge_title));
        // The title passed in is also kept in the activity's targetId field.
        assertEquals(title, chat.targetId);
        chat.findViewById(R.id.iv_knowledge_back).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void sharedErrorHandling_saysWhatWentWrong_andOffersRetry() {
        VideoPreviewActivity screen = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        LinearLayout empty = new LinearLayout(screen);
        TextView title = new TextView(screen);
        Button retry = new Button(screen);
        // A one-element array lets the retry lambda count its calls; the lambda returns
        // Unit.INSTANCE because handleApiError takes a Kotlin function.
        int[] retried = {0};
        // A Network error shows its message as a toast, makes the empty layout visible and wires
        // the retry button to the given callback, so one click runs it exactly once.
        screen.handleApiError(new ApiError.Network(null), empty, title, retry, () -> {
            retried[0]++;
            return Unit.INSTANCE;
        });
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, empty.getVisibility());
        retry.performClick();
        assertEquals(1, retried[0]);
        // With a null retry callback the button is hidden, even though the earlier error had shown
        // it.
        screen.handleApiError(ApiError.NoData.INSTANCE, empty, title, retry, null);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, retry.getVisibility());
        for (ApiError error : new ApiError[]{new ApiError.Timeout(null), new ApiError.Server(500, "x"), new ApiError.Auth(401),
                ApiError.EmptyBody.INSTANCE, new ApiError.Unknown(null)}) {
            assertEquals("", screen.describeError(error));
        }
        // The empty-state helpers can also be called directly: showEmptyState puts the text into
        // the title view, and passing true keeps the retry button visible.
        screen.hideEmptyState(empty);
        assertEquals(View.GONE, empty.getVisibility());
        screen.showEmptyState(empty, title, retry, "Nothing yet", true, null);
        assertEquals("Nothing yet", title.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());
    }
}
