/*
 * Declares the Retrofit calls to four query endpoints on the company data server: basic info,
 * shareholders, change records and search. Each lookup exists as a suspend form, which returns an
 * Object and finishes through the Continuation, and as a Call form that the caller runs itself.
 * Companion's static methods take the service, the arguments and an int mask. They replace each
 * masked-off argument with its default, then forward to the matching interface method; the
 * trailing marker argument is never read.
 */
package unnamed;

import com.zentevan.enttrace.entity.ApiResponse;
import com.zentevan.enttrace.entity.ChangeRecordResponse;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.zentevan.enttrace.entity.CompanyBasicResponse;
import com.zentevan.enttrace.entity.SearchResponse;
import com.zentevan.enttrace.entity.ShareholderResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The company data server's calls (Retrofit). The suspend forms take a Continuation last; Companion holds the
 * default-argument forms the repository calls (mask bit n set: argument n takes its default).
 */
public interface CompanyService {

    @GET("company/basic")
    Object fetchCompanyBasic(@Query("key") String key, @Query("name") String name, @Query("creditno") String creditNo,
                             @Query("regno") String regNo, @Query("orgno") String orgNo,
                             Continuation<? super Response<ApiResponse<CompanyBasicResponse>>> continuation);

    /**
     * Takes the same identifying parameters as company/basic; the answer is wrapped in ApiResponse
     * like every call here.
     */
    @GET("company/shareholders")
    Object fetchShareholders(@Query("key") String key, @Query("name") String name, @Query("creditno") String creditNo,
                             @Query("regno") String regNo, @Query("orgno") String orgNo,
                             Continuation<? super Response<ApiResponse<ShareholderResponse>>> continuation);

    @GET("company/changes")
    Object fetchChangeRecords(@Query("key") String key, @Query("name") String name, @Query("creditno") String creditNo,
                              @Query("regno") String regNo, @Query("orgno") String orgNo,
                              Continuation<? super Response<ApiResponse<ChangeRecordResponse>>> continuation);

    /**
     * This method and searchCompanies send an identical request to company/search; only this one
     * has a default-argument form in Companion.
     */
    @GET("company/search")
    Object fetchSearchCompany(@Query("key") String key, @Query("keyword") String keyword, @Query("page") Integer page,
                              @Query("size") Integer size,
                              Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> continuation);

    @GET("company/search")
    Object searchCompanies(@Query("key") String key, @Query("keyword") String keyword, @Query("page") Integer page,
                           @Query("size") Integer size,
                           Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> continuation);

    /**
     * The Call is only built here; nothing is sent until the caller executes or enqueues it, and
     * each Call can run once.
     */
    @GET("company/search")
    Call<ApiResponse<SearchResponse<CompanyBasicInfo>>> searchCompany(@Query("key") String key, @Query("keyword") String keyword,
                                                                      @Query("page") Integer page, @Query("size") Integer size);

    /**
     * The Call counterpart of fetchCompanyBasic, with the same query parameters.
     */
    @GET("company/basic")
    Call<ApiResponse<CompanyBasicResponse>> getCompanyBasic(@Query("key") String key, @Query("name") String name,
                                                            @Query("creditno") String creditNo, @Query("regno") String regNo,
                                                            @Query("orgno") String orgNo);

    @GET("company/shareholders")
    Call<ApiResponse<ShareholderResponse>> getShareholders(@Query("key") String key, @Query("name") String name,
                                                           @Query("creditno") String creditNo, @Query("regno") String regNo,
                                                           @Query("orgno") String orgNo);

    @GET("company/changes")
    Call<ApiResponse<ChangeRecordResponse>> getChangeRecords(@Query("key") String key, @Query("name") String name,
                                                             @Query("creditno") String creditNo, @Query("regno") String regNo,
                                                             @Query("orgno") String orgNo);

    /** The default-argument forms: the ids default to none, a search to page 1 of 10. */
    final class Companion {
        /**
         * The search forms use this page number when mask bit 4 is set.
         */
        public static final int DEFAULT_PAGE = 1;
        /**
         * The search forms use this page size when mask bit 8 is set.
         */
        public static final int DEFAULT_SIZE = 10;

        /**
         * Companion has no instances; all its members are static and take the service explicitly.
         */
        private Companion() {
        }

        /**
         * Bits 4, 8 and 16 stand for creditNo, regNo and orgNo. For example, mask 24 keeps
         * creditNo and nulls regNo and orgNo, so only the credit number is queried alongside key
         * and name.
         */
        public static Object fetchCompanyBasic(CompanyService service, String key, String name, String creditNo, String regNo,
                                               String orgNo, Continuation continuation, int mask, Object marker) {
            // key and name are forwarded as given whatever the mask says, so the caller must
            // supply them.
            return service.fetchCompanyBasic(key, name, (mask & 4) != 0 ? null : creditNo, (mask & 8) != 0 ? null : regNo,
                    (mask & 16) != 0 ? null : orgNo, continuation);
        }

        /**
         * Follows the same mask rule as fetchCompanyBasic.
         */
        public static Object fetchShareholders(CompanyService service, String key, String name, String creditNo, String regNo,
                                               String orgNo, Continuation continuation, int mask, Object marker) {
            return service.fetchShareholders(key, name, (mask & 4) != 0 ? null : creditNo, (mask & 8) != 0 ? null : regNo,
                    (mask & 16) != 0 ? null : orgNo, continuation);
        }

        public static Object fetchChangeRecords(CompanyService service, String key, String name, String creditNo, String regNo,
                                                String orgNo, Continuation continuation, int mask, Object marker) {
            return service.fetchChangeRecords(key, name, (mask & 4) != 0 ? null : creditNo, (mask & 8) != 0 ? null : regNo,
                    (mask & 16) != 0 ? null : orgNo, continuation);
        }

        public static Object fetchSearchCompany(CompanyService service, String key, String keyword, Integer page, Integer size,
                                                Continuation continuation, int mask, Object marker) {
            // The default is applied only when the bit is set: a null page with bit 4 clear stays
            // null and is left out of the query. For example, mask 12 sends page 1 and size 10.
            return service.fetchSearchCompany(key, keyword, (mask & 4) != 0 ? Integer.valueOf(DEFAULT_PAGE) : page,
                    (mask & 8) != 0 ? Integer.valueOf(DEFAULT_SIZE) : size, continuation);
        }

        public static Call<ApiResponse<SearchResponse<CompanyBasicInfo>>> searchCompany(CompanyService service, String key,
                String keyword, Integer page, Integer size, int mask, Object marker) {
            // Uses the same defaults as fetchSearchCompany but returns an unstarted Call.
            return service.searchCompany(key, keyword, (mask & 4) != 0 ? Integer.valueOf(DEFAULT_PAGE) : page,
                    (mask & 8) != 0 ? Integer.valueOf(DEFAULT_SIZE) : size);
        }

        /**
         * The ids default to null exactly as in the suspend forms.
         */
        public static Call<ApiResponse<CompanyBasicResponse>> getCompanyBasic(CompanyService service, String key, String name,
                String creditNo, String regNo, String orgNo, int mask, Object marker) {
            return service.getCompanyBasic(key, name, (mask & 4) != 0 ? null : creditNo, (mask & 8) != 0 ? null : regNo,
                    (mask & 16) != 0 ? null : orgNo);
        }

        public static Call<ApiResponse<ShareholderResponse>> getShareholders(CompanyService service, String key, String name,
                String creditNo, String regNo, String orgNo, int mask, Object marker) {
            return service.getShareholders(key, name, (mask & 4) != 0 ? null : creditNo, (mask & 8) != 0 ? null : regNo,
                    (mask & 16) != 0 ? null : orgNo);
        }

        public static Call<ApiResponse<ChangeRecordResponse>> getChangeRecords(CompanyService service, String key, String name,
                String creditNo, String regNo, String orgNo, int mask, Object marker) {
            return service.getChangeRecords(key, name, (mask & 4) != 0 ? null : creditNo, (mask & 8) != 0 ? null : regNo,
                    (mask & 16) != 0 ? null : orgNo);
        }
    }
}
