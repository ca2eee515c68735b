/*
 * Exercises CompanyRepository against the server that CompanyServer.use starts, through both its
 * suspend calls, driven by Suspend.run, and its Retrofit callback calls, collected by the Answer
 * helper. Some cases point the repository at a MockWebServer with one queued reply, or at a server
 * that has just shut down, to cover lists that come back null or empty, HTTP errors and
 * unreachable hosts. The last test parses ChangeRecordResponse with Gson directly to check which
 * list it reads. Each test fetches the repository in setUp, after use() has pointed the settings
 * at the server.
 */
package com.zentevan.enttrace.company;

import com.google.gson.Gson;
import com.zentevan.enttrace.entity.ApiResponse;
import com.zentevan.enttrace.entity.ChangeRecord;
import com.zentevan.enttrace.entity.ChangeRecordResponse;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.zentevan.enttrace.entity.LegalPersonInfo;
import com.zentevan.enttrace.entity.SearchResponse;
import com.zentevan.enttrace.entity.ShareholderInfo;
import com.zentevan.enttrace.entity.ShareholderResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiError;
import unnamed.CompanyRepository;
import unnamed.Result;

import static com.zentevan.enttrace.company.CompanyServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The company repository's other calls against the server stand-in, and the basic-information callback. */
@RunWith(RobolectricTestRunner.class)
public class CompanyRepositoryTest {
    private CompanyRepository repository;

    @Before
    public void setUp() throws Exception {
        CompanyServer.use();
        // use() clears any earlier repository through pointAt, so the instance fetched here is
        // built for the current server address.
        repository = CompanyRepository.Companion.getInstance();
    }

    /** Answers of a callback call, or its failure. */
    private static final class Answer<T> implements Callback<T> {
        /**
         * Set from the Retrofit callback; one of the two becomes non-null once the call ends.
         */
        Response<T> response;
        Throwable failure;

        public void onResponse(Call<T> call, Response<T> response) {
            this.response = response;
        }

        public void onFailure(Call<T> call, Throwable t) {
            this.failure = t;
        }

        /**
         * Waits through CompanyServer.await for either outcome, then returns the parsed body; it
         * is meant only for calls expected to answer, because after a failure, or if nothing
         * arrives within await's 500 rounds of about 10 ms, response is still null.
         */
        T body() throws InterruptedException {
            await(() -> response != null || failure != null);
            return response.body();
        }
    }

    @Test
    public void suspendCalls_answerFromTheServer() throws Exception {
        // Results are cast straight to the entity type when the call succeeds, while the last
        // call's result is unwrapped with Result.exceptionOrNull because an unknown company fails
        // with the NoData singleton.
        Object basic = Suspend.run(c -> repository.getCompanyBasic("Bluepeak Software Inc.", c));
        assertEquals("Revoked", ((CompanyBasicInfo) basic).getCompanyStatus());
        List<ChangeRecord> changes = (List<ChangeRecord>) Suspend.run(c -> repository.getChangeRecords("Northwind Trading Co., Ltd.", c));
        assertEquals("Registered capital", changes.get(0).getChangeType());
        assertSame(ApiError.NoData.INSTANCE, Result.exceptionOrNull(Suspend.run(c -> repository.getChangeRecords("Nobody Ltd.", c))));
    }

    @Test
    public void shareholders_andExecutivesAsShareholders_mergeIntoOneList() throws Exception {
        // Shareholders and executives from one response come back as a single list of four
        // entries; the entry at index 2 is built from an executive, with the executive's position
        // placed in cardType.
        List<ShareholderInfo> all = (List<ShareholderInfo>) Suspend.run(c -> repository.getShareholders("Northwind Trading Co., Ltd.", c));
        assertEquals(4, all.size());
        assertEquals("60%", all.get(0).getSubscribeRatio());
        ShareholderInfo director = all.get(2);
        assertEquals("Alice Chen", director.getName());
        assertEquals("Executive director", director.getCardType());
        assertEquals("Executive director", director.getPaidcapitaldate());

        MockWebServer server = new MockWebServer();
        // A null shareholder list is treated as empty, so the single executive alone makes up the
        // result.
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"ok\",\"result\":{\"shareholder\":null,"
                + "\"executive\":[{\"name\":\"Dan Wu\",\"position\":\"Supervisor\",\"islegalperson\":\"0\"}]}}"));
        // pointAt clears the shared repository, so getInstance is called again below instead of
        // using the field, which was made for the earlier address.
        CompanyServer.pointAt(server.url("/").toString());
        List<ShareholderInfo> executives = (List<ShareholderInfo>) Suspend.run(c -> CompanyRepository.Companion.getInstance().getShareholders("X", c));
        assertEquals("Dan Wu", executives.get(0).getName());
        assertEquals(1, executives.size());
        server.shutdown();
    }

    @Test
    public void legalPerson_isTheFirstHitsLegalPerson_andAFailureWithoutHits() throws Exception {
        LegalPersonInfo person = (LegalPersonInfo) Suspend.run(c -> repository.getLegalPerson("Northwind", c));
        assertEquals("Alice Chen", person.getName());
        assertEquals(2, person.getCompanyCount());
        assertEquals("Bo Li", person.getCompanies().get(1).getLegalPerson());
        // An empty keyword fails with a Server error instead of returning a person.
        assertTrue(Result.exceptionOrNull(Suspend.run(c -> repository.getLegalPerson("", c))) instanceof ApiError.Server);

        MockWebServer server = new MockWebServer();
        // Zero hits with an empty list also ends in a failure, since there is no first hit to take
        // the legal person from.
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"ok\",\"result\":{\"total\":0,\"keyword\":\"Z\",\"list\":[]}}"));
        CompanyServer.pointAt(server.url("/").toString());
        assertTrue(Result.exceptionOrNull(Suspend.run(c -> CompanyRepository.Companion.getInstance().getLegalPerson("Z", c))) != null);
        server.shutdown();
    }

    @Test
    public void callbackCalls_andTheBasicCallbacksMapping() throws Exception {
        // Callback calls hand back the whole ApiResponse envelope instead of unwrapping it, so the
        // test reads getResult itself.
        Answer<ApiResponse<SearchResponse<CompanyBasicInfo>>> found = new Answer<>();
        repository.searchCompaniesAsync("Northwind", found);
        assertEquals(2, found.body().getResult().getTotal());
        Answer<ApiResponse<ShareholderResponse>> holders = new Answer<>();
        repository.getShareholdersAsync("Bluepeak Software Inc.", holders);
        assertEquals("Carol Zhang", holders.body().getResult().getExecutives().get(0).getName());

        Answer<ApiResponse<CompanyBasicInfo>> basic = new Answer<>();
        repository.getCompanyBasicAsync("Northwind Logistics Ltd.", basic);
        assertEquals("Bo Li", basic.body().getResult().getLegalPerson());
        // An unknown company still reaches onResponse, carrying status 210 and no result, the same
        // status that ApiError.Factory.fromStatus turns into NoData.
        Answer<ApiResponse<CompanyBasicInfo>> none = new Answer<>();
        repository.getCompanyBasicAsync("Nobody Ltd.", none);
        assertEquals(210, none.body().getStatus());
        assertNull(none.body().getResult());

        MockWebServer server = new MockWebServer();
        // The two queued replies are an HTTP 500 and a status 0 answer whose result is an empty
        // object; the loop shows that the basic-information callback turns each of them into a
        // response with status 1 and a null result.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"ok\",\"result\":{}}"));
        CompanyServer.pointAt(server.url("/").toString());
        for (int i = 0; i < 2; i++) {
            Answer<ApiResponse<CompanyBasicInfo>> failed = new Answer<>();
            CompanyRepository.Companion.getInstance().getCompanyBasicAsync("X", failed);
            assertEquals(1, failed.body().getStatus());
            assertNull(failed.body().getResult());
        }
        server.shutdown();
        // After shutdown the port refuses connections, so this call reaches onFailure with an
        // IOException instead of a mapped status, and body() is not used because response stays
        // null.
        Answer<ApiResponse<CompanyBasicInfo>> unreachable = new Answer<>();
        CompanyRepository.Companion.getInstance().getCompanyBasicAsync("X", unreachable);
        await(() -> unreachable.failure != null);
        assertTrue(unreachable.failure instanceof java.io.IOException);
    }

    @Test
    public void changeRecordList_isTheFirstListTheResponseHolds() {
        // Gson fills ChangeRecordResponse from whichever of records, list or data is present, and
        // the JSON name field lands in changeType.
        String a = "{\"changedate\":\"2020\",\"name\":\"A\"}";
        String b = "{\"changedate\":\"2021\",\"name\":\"B\"}";
        Gson gson = new Gson();
        assertEquals("B", gson.fromJson("{\"records\":[" + b + "]}", ChangeRecordResponse.class).getAllChangeRecords().get(0).getChangeType());
        // With both list and data present, getAllChangeRecords returns the list entries, so A
        // comes first rather than B; with none of the fields it returns an empty list rather than
        // null.
        assertEquals("A", gson.fromJson("{\"list\":[" + a + "],\"data\":[" + b + "]}", ChangeRecordResponse.class).getAllChangeRecords().get(0).getChangeType());
        assertTrue(gson.fromJson("{}", ChangeRecordResponse.class).getAllChangeRecords().isEmpty());
    }
}
