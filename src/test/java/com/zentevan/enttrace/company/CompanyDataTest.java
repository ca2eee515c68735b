/*
 * Tests CompanyRepository against a MockWebServer that CompanyServer.pointAt aims it at, along
 * with SearchHistory and the JsonResponse error table. Suspend.run calls a suspend function with a
 * continuation and returns what it produced. For a failure, Result.exceptionOrNull extracts the
 * ApiError so its kind can be checked.
 */
package com.zentevan.enttrace.company;

import org.robolectric.RuntimeEnvironment;

import com.zentevan.enttrace.entity.CompanyBasicInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import android.content.Context;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import unnamed.ApiError;
import unnamed.JsonResponse;
import unnamed.Codes;
import unnamed.ErrorState;
import unnamed.CompanyRepository;
import unnamed.Result;
import unnamed.SearchHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The company data rules: the server envelope's statuses and errors, the search page defaults, the search history; the error table. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDataTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        CompanyServer.pointAt(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Object search(String body, int code) throws Exception {
        // Queues one reply with the given HTTP code and body, then runs one search for "North"
        // with no page or size.
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        return Suspend.run(c -> CompanyRepository.Companion.getInstance().getCompanyList("North", null, null, c));
    }

    @Test
    public void envelopeStatusesBecomeResults_andErrorsTheirKinds() throws Exception {
        Object found = search("{\"status\":0,\"msg\":\"ok\",\"result\":{\"total\":1,\"keyword\":\"North\",\"list\":[{\"name\":\"A\"}]}}", 200);
        // Status 0 with a result list gives the list itself, and each item's "name" field is read
        // back as the company name.
        assertEquals("A", ((List<CompanyBasicInfo>) found).get(0).getCompanyName());
        // Status 210 gives the NoData singleton, and so does status 0 with no result.
        assertSame(ApiError.NoData.INSTANCE, Result.exceptionOrNull(search("{\"status\":210,\"msg\":\"no data\"}", 200)));
        assertSame(ApiError.NoData.INSTANCE, Result.exceptionOrNull(search("{\"status\":0}", 200)));

        // Other statuses become a Server error carrying the status and msg, for example 500 with
        // "busy", or 102 with no msg.
        ApiError.Server busy = (ApiError.Server) Result.exceptionOrNull(search("{\"status\":500,\"msg\":\"busy\"}", 200));
        assertEquals(500, busy.getCode());
        assertEquals("busy", busy.getMessage());
        assertEquals(102, ((ApiError.Server) Result.exceptionOrNull(search("{\"status\":102}", 200))).getCode());
        // An HTTP 503 also gives a Server error with code 503. A 401 gives Auth, and a body that
        // is an array rather than the expected object gives Parse.
        assertEquals(503, ((ApiError.Server) Result.exceptionOrNull(search("", 503))).getCode());
        assertTrue(Result.exceptionOrNull(search("", 401)) instanceof ApiError.Auth);
        assertTrue(Result.exceptionOrNull(search("[]", 200)) instanceof ApiError.Parse);

        // Port 1 on localhost refuses connections, so the call fails before any reply arrives and
        // gives Network.
        CompanyServer.pointAt("http://127.0.0.1:1/");
        Object failed = Suspend.run(c -> CompanyRepository.Companion.getInstance().getCompanyList("North", null, null, c));
        assertTrue(Result.exceptionOrNull(failed) instanceof ApiError.Network);
    }

    @Test
    public void searchesAskForPageOneOfTen_unlessGivenAPage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":210}"));
        server.enqueue(new MockResponse().setBody("{\"status\":210}"));
        CompanyRepository repository = CompanyRepository.Companion.getInstance();
        repository.searchCompaniesAsync("North", new retrofit2.Callback<>() {
            public void onResponse(retrofit2.Call c, retrofit2.Response r) {
            }

            public void onFailure(retrofit2.Call c, Throwable t) {
            }
        });
        // Without a page, the search asks for page 1 with size 10; a given page 2 and size 5 go
        // into the query unchanged. Two replies are queued because two requests are made.
        assertEquals("/company/search?key=&keyword=North&page=1&size=10", server.takeRequest().getPath());
        Suspend.run(c -> repository.getCompanyList("North", 2, 5, c));
        assertEquals("/company/search?key=&keyword=North&page=2&size=5", server.takeRequest().getPath());
    }

    @Test
    public void historyKeepsTheTenNewestQueries_newestFirst_untilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        SearchHistory history = SearchHistory.INSTANCE;
        for (int i = 1; i <= 12; i++) {
            history.addToHistory(context, "query " + i);
        }
        // After twelve queries, adding query 5 again puts it ahead of query 12. The query with a
        // comma is kept whole and comes first, and the history holds ten entries.
        history.addToHistory(context, "query 5");
        history.addToHistory(context, "Northwind, Bo");
        List<String> kept = history.getHistory(context);
        assertEquals(Arrays.asList("Northwind, Bo", "query 5", "query 12", "query 11"), kept.subList(0, 4));
        assertEquals(10, kept.size());
        history.clearHistory(context);
        assertTrue(history.getHistory(context).isEmpty());
    }

    @Test
    public void errorTable_givesACodesMessage_unlessOneIsSet() {
        JsonResponse response = new JsonResponse();
        // ERROR_CODE_207 reads MESSAGE_10 and CODE_200 reads MESSAGE_2 from the table; once a
        // custom message is set, it is returned instead.
        response.setCode(ErrorState.ERROR_CODE_207);
        assertEquals(ErrorState.MESSAGE_10, response.getMessage());
        response.setCode(Codes.CODE_200);
        assertEquals(ErrorState.MESSAGE_2, response.getMessage());
        response.setCustomMessage("Try again later");
        assertEquals("Try again later", response.getMessage());
    }
}
