/*
 * Covers the company search flow: both entries of CorporateInfoFragment that open
 * CombinePreviewActivity, the search screen's result rows and history tags, its behavior when the
 * server is unreachable, and the detail screen a row opens. Each test starts from the server that
 * CompanyServer.use points the app at, and some switch to an address with no listener to force
 * failures. Screens reached by navigation are built from the Intent the previous screen started,
 * and each check on data loaded from the server first waits through CompanyServer.await.
 */
package com.zentevan.enttrace.company;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.zentevan.enttrace.ui.main.fragment.CorporateInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zentevan.enttrace.company.CompanyServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company tab: the search entries, company search with history, and company detail. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {

    @Before
    public void setUp() throws Exception {
        CompanyServer.use();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Puts the query in the box and then triggers the search editor action, the way the keyboard's
     * search key submits it.
     */
    private static void search(EditText box, String query) {
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void tabEntriesOpenTheSearchScreen_withTheTypedQuery() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CorporateInfoFragment()).commitNow();
        // Clicking either the tab's search box or the ll_combine entry opens the search screen;
        // each started Intent is consumed here so that the next check reads a fresh one.
        for (int id : new int[]{R.id.et_search, R.id.ll_combine}) {
            host.findViewById(id).performClick();
            assertEquals(CombinePreviewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        // The query typed on the tab is passed on trimmed, so the search screen's box shows it
        // without the surrounding spaces and lists the two matches straight away.
        search(host.findViewById(R.id.et_search), " Northwind ");
        Intent intent = shadowOf(host).getNextStartedActivity();
        CombinePreviewActivity screen = Robolectric.buildActivity(CombinePreviewActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.oOOoOOoOoooooOO);
        await(() -> list.getChildCount() == 2);
        assertEquals("Northwind", ((EditText) screen.findViewById(R.id.oOoooooOoOOoOoooOOo)).getText().toString());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void searchListsCompanies_keepsHistoryTags_andClears() throws Exception {
        CombinePreviewActivity screen = Robolectric.buildActivity(CombinePreviewActivity.class).setup().get();
        EditText box = screen.findViewById(R.id.oOoooooOoOOoOoooOOo);
        RecyclerView list = screen.findViewById(R.id.oOOoOOoOoooooOO);
        FlowLayout tags = screen.findViewById(R.id.mmMmMmmnnmnmMmMm);
        View empty = screen.findViewById(R.id.mnnnmMnmMmmnmn);

        // The single match fills one row, and each of the row's text fields is checked against it.
        search(box, "Bluepeak");
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Bluepeak Software Inc.", text(row, R.id.nnNnnmnNnnNmmnn));
        assertEquals("Carol Zhang", text(row, R.id.mmMmnmMmMnnmMmMnmM));
        assertEquals("10000000", text(row, R.id.iiIiiIiI1iIiiiI));
        assertEquals("Revoked", text(row, R.id.nmnNnmnNnNnnnNnNm));
        assertEquals("91310000MA02BP0003", text(row, R.id.iiIiI1iIiiI1iiIi));

        // A query with no matches shows the empty view and hides the list, yet it is still saved:
        // the history now holds two tags, newest first.
        search(box, "Northwind, Bo");
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(2, tags.getChildCount());
        assertEquals("Northwind, Bo", ((TextView) tags.getChildAt(0)).getText().toString());

        // Non-empty text in the box makes the view oOooOOOoOooOoOooOO visible.
        box.setText("N");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.oOooOOOoOooOoOooOO).getVisibility());
        // The tag at index 1 is the older query; clicking it puts that text back in the box and
        // searches again, which brings back the one-row result.
        tags.getChildAt(1).performClick();
        await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("Bluepeak", box.getText().toString());
        assertEquals(1, list.getChildCount());

        // Clearing removes every history tag; mmMmmnmnnmmmMn then finishes the screen.
        screen.findViewById(R.id.oOOoOoOoOooOoOoOOoooo).performClick();
        assertEquals(0, tags.getChildCount());
        screen.findViewById(R.id.mmMmmnmnnmmmMn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchShowsTheEmptyLayout_whenTheServerFails() throws Exception {
        // Nothing listens on port 1, so every request fails; setting the text alone, with no
        // editor action, is enough to start a search, and the failure shows the empty layout.
        CompanyServer.pointAt("http://127.0.0.1:1/");
        CombinePreviewActivity screen = Robolectric.buildActivity(CombinePreviewActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.oOoooooOoOOoOoooOOo)).setText("Northwind");
        View empty = screen.findViewById(R.id.mnnnmMnmMmmnmn);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void rowOpensTheDetail_fetchedByName() throws Exception {
        CombinePreviewActivity screen = Robolectric.buildActivity(CombinePreviewActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.oOoooooOoOOoOoooOOo)).setText("Logistics");
        RecyclerView list = screen.findViewById(R.id.oOOoOOoOoooooOO);
        await(() -> list.getChildCount() == 1);
        // The row's click Intent targets MBBaseActivity, which fetches the company again by name
        // and fills the detail card.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MBBaseActivity.class.getName(), intent.getComponent().getClassName());

        MBBaseActivity detail = Robolectric.buildActivity(MBBaseActivity.class, intent).setup().get();
        View info = detail.findViewById(R.id.ll_company_info);
        await(() -> info.getVisibility() == View.VISIBLE);
        assertEquals("Northwind Logistics Ltd.", text(detail.getWindow().getDecorView(), R.id.tv_company_name));
        assertEquals("Bo Li", text(info, R.id.tv_legal_person));
        assertEquals("Road freight; warehousing.", text(info, R.id.tv_business_scope));
        assertEquals("Transport", text(info, R.id.tv_industry));
        // Once loading ends, the status view has a background drawable and the progress bar is
        // GONE.
        assertNotNull(detail.findViewById(R.id.tv_company_status).getBackground());
        assertEquals(View.GONE, detail.findViewById(R.id.progress_bar).getVisibility());
        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());
    }

    /** A name the server knows is filled in from its answer; otherwise, or with no server, the given company shows. */
    @Test
    public void detailShowsTheGivenCompany_whenTheServerHasNoneOrFails() throws Exception {
        // Each case pairs the name passed in with the legal person expected: the known company
        // gets it from the server's answer, while the unknown one keeps the given name with an
        // empty legal person.
        String[][] cases = {{"Bluepeak Software Inc.", "Carol Zhang"}, {"Unknown Works", ""}};
        for (String[] c : cases) {
            Intent intent = new Intent().putExtra("", new Gson().fromJson("{\"name\":\"" + c[0] + "\"}", CompanyBasicInfo.class));
            MBBaseActivity detail = Robolectric.buildActivity(MBBaseActivity.class, intent).setup().get();
            View info = detail.findViewById(R.id.ll_company_info);
            await(() -> info.getVisibility() == View.VISIBLE);
            assertEquals(c[0], text(info, R.id.tv_company_name));
            assertEquals(c[1], text(info, R.id.tv_legal_person));
        }
        // At least one of the two openings has shown a toast.
        assertNotNull(ShadowToast.getLatestToast());

        // With the server unreachable the detail still becomes visible and shows the name taken
        // from the Intent.
        CompanyServer.pointAt("http://127.0.0.1:1/");
        Intent intent = new Intent().putExtra("", new Gson().fromJson("{\"name\":\"Offline Co\"}", CompanyBasicInfo.class));
        MBBaseActivity detail = Robolectric.buildActivity(MBBaseActivity.class, intent).setup().get();
        View info = detail.findViewById(R.id.ll_company_info);
        await(() -> info.getVisibility() == View.VISIBLE);
        assertEquals("Offline Co", text(info, R.id.tv_company_name));
    }
}
