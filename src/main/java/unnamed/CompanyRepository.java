/*
 * A singleton repository that sends company queries through a Retrofit CompanyService proxy built
 * in the constructor. Each suspend-style method creates a fetch lambda, hands it to safeApiCall
 * from BaseRepository, and maps a successful value into its domain result; a failed value is
 * passed through unchanged. The mapped results are the basic section, a merged shareholder and
 * executive list, the change records, a LegalPersonInfo, or a search list. The callback methods
 * build a Call and enqueue it; only getCompanyBasicAsync wraps the caller's callback, in
 * CompanyBasicCallback. Companion.getInstance creates the shared instance lazily, and each suspend
 * method tracks its progress through the label of its continuation object.
 */
package unnamed;

import com.zentevan.enttrace.entity.ApiResponse;
import com.zentevan.enttrace.entity.ChangeRecord;
import com.zentevan.enttrace.entity.ChangeRecordResponse;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.zentevan.enttrace.entity.CompanyBasicResponse;
import com.zentevan.enttrace.entity.CompanyItem;
import com.zentevan.enttrace.entity.ExecutiveInfo;
import com.zentevan.enttrace.entity.LegalPersonInfo;
import com.zentevan.enttrace.entity.SearchResponse;
import com.zentevan.enttrace.entity.ShareholderInfo;
import com.zentevan.enttrace.entity.ShareholderResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 企业数据仓库。
 *
 * 提供企业基本信息、股东信息、工商变更记录、法定代表人信息和企业搜索的查询，
 * 同时提供协程版本与回调版本。
 */
public final class CompanyRepository extends BaseRepository {

    // =====================================================================
    //  单例管理（Singleton）
    // =====================================================================

    /**
     * 单例实例，volatile 保证多线程下的可见性。
     */
    @Nullable
    private static volatile CompanyRepository instance;

    /**
     * 伴生对象，提供线程安全的单例获取方式。
     *
     * getInstance() 采用「懒汉式双重检查锁定」（DCL）模式。
     */
    public static final class Companion {

        /**
         * Private; the only Companion is the one created for the static fields below.
         */
        private Companion() {
        }

        /**
         * The marker argument is ignored; the static field below passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 获取单例，首次调用时初始化。
         *
         * @return CompanyRepository 单例实例
         */
        @NotNull
        public final CompanyRepository getInstance() {
            // The unsynchronized read of the volatile field is the fast path once an instance
            // exists.
            CompanyRepository result = CompanyRepository.peekInstance();
            if (result == null) {
                // Both static Companion fields name the same object, so every caller locks the
                // same monitor. The second read inside the lock makes sure at most one thread
                // constructs the repository.
                synchronized (this) {
                    result = CompanyRepository.peekInstance();
                    if (result == null) {
                        // Construction builds the service proxy, so this happens once per created
                        // instance.
                        result = new CompanyRepository();
                        CompanyRepository.setInstance(result);
                    }
                }
            }
            // Never null: either an existing instance or the one just stored.
            return result;
        }
    }

    /** 伴生对象实例 */
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * An alias of companion, not a second object, so the lock in getInstance is shared.
     */
    public static final Companion Companion = companion;

    /** 获取当前单例实例，尚未创建时为 null */
    public static final CompanyRepository peekInstance() {
        // Returns null until getInstance or setInstance has stored an instance.
        return instance;
    }

    /** 设置单例实例 */
    public static final void setInstance(CompanyRepository value) {
        // Replaces the shared instance without locking; getInstance then returns the new value,
        // and storing null makes the next getInstance build a fresh repository.
        instance = value;
    }

    // =====================================================================
    //  内部状态
    // =====================================================================

    /**
     * 企业查询接口的 Retrofit 代理实例，所有请求都通过它发起。
     */
    private final CompanyService service;

    /**
     * 构造函数，通过 RetrofitHolder 管理的 Retrofit 实例创建 CompanyService 的代理实现。
     */
    public CompanyRepository() {
        // Each repository gets its own proxy from the Retrofit instance returned by
        // RetrofitHolder; every query method in this class uses this field.
        this.service = RetrofitHolder.INSTANCE.retrofit().create(CompanyService.class);
    }

    // =====================================================
    //  企业基本信息查询（Kotlin 协程版本）
    // =====================================================

    /**
     * 获取企业基本信息。
     *
     * 流程：
     *   1. 调用 CompanyService.fetchCompanyBasic() 发起请求
     *   2. 请求成功时取出 CompanyBasicResponse 中的 basic 字段
     *   3. 异常统一封装到 Result 中返回
     *
     * @param name 企业名称
     * @return Result<CompanyBasicInfo> 成功时包含企业基本信息，异常时包含错误信息
     */
    @Nullable
    public final Object getCompanyBasic(@NotNull String name, @NotNull Continuation<? super Result<CompanyBasicInfo>> continuation) {

        // Holds getCompanyBasic's progress across a suspension: label is 0 on first entry and 1
        // after the request. Its sign bit marks a re-entry through invokeSuspend, and result holds
        // the value it was resumed with.
        final class CompanyBasicContinuation extends ContinuationImpl {
            int label;

            Object result;

            CompanyBasicContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // Re-enters the method with a null name. The name is not needed on resume because
                // the fetch lambda has already captured it.
                Object outcome = CompanyRepository.this.getCompanyBasic(null, this);
                if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                // The method returns the raw Result contents, so they are boxed into a Result
                // object for the resumed caller.
                return Result.box(outcome);
            }
        }

        CompanyBasicContinuation state;
        reuse: {
            // Reuses the continuation only when it is this class and carries the re-entry flag;
            // any other continuation is the caller's, so a fresh state object wraps it.
            if (continuation instanceof CompanyBasicContinuation) {
                state = (CompanyBasicContinuation) continuation;
                int flags = state.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    // Clearing the sign bit leaves the real label, 1, for the branch below.
                    state.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            state = new CompanyBasicContinuation(continuation);
        }
        Object invokeSuspend = state.result;
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = state.label;
        Object value;
        // Label 1 means safeApiCall suspended earlier and its outcome is now in result; any other
        // non-zero label is invalid and throws IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
            }
            // Rethrows if the resumption carried an exception instead of a value.
            ResultKt.throwOnFailure(invokeSuspend);
            // value becomes what the Result holds, the same shape as a direct return from
            // safeApiCall.
            value = ((Result) invokeSuspend).unbox();
        } else {
            ResultKt.throwOnFailure(invokeSuspend);

            // The request body given to safeApiCall; it captures name from the enclosing call and
            // returns the Retrofit Response.
            final class CompanyBasicFetchLambda extends SuspendLambda
                    implements Function1<Continuation<? super Response<ApiResponse<CompanyBasicResponse>>>, Object> {
                int label;

                CompanyBasicFetchLambda(Continuation<? super CompanyBasicFetchLambda> completion) {
                    super(1, (Continuation) completion);
                }

                /**
                 * Same cyclic in-place XOR as the repository-level routine, scoped to this lambda.
                 */
                private static byte[] xorDecode(byte[] data, byte[] key) {
                    int dataLength = data.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    while (index < dataLength + CompanyBasicFetchLambda.class.getName().length() - CompanyBasicFetchLambda.class.getName().length()) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[index] = (byte) (data[index] ^ key[keyIndex]);
                        index++;
                        keyIndex++;
                    }
                    return data;
                }

                public static String decodeString(byte[] data, byte[] key) {return new String(xorDecode(data, key), StandardCharsets.UTF_8);}

                @Override
                @NotNull
                public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                    // Each invoke goes through create, so every run uses a new lambda whose label
                    // starts at 0.
                    return (Continuation<Unit>) (Continuation) new CompanyBasicFetchLambda((Continuation) completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    // Label 0 issues the request; label 1 means the request suspended and result
                    // now holds its Response.
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // Reads the repository's service through the static getService accessor.
                        CompanyService companyService = CompanyRepository.getService(CompanyRepository.this);
                        Intrinsics.checkNotNullExpressionValue(companyService, decodeString(new byte[]{}, new byte[]{}));
                        String key = decodeString(new byte[]{}, new byte[]{});
                        String keyword = name;
                        this.label = 1;
                        // 28 is 4+8+16. Under the same bit-per-parameter scheme that
                        // getCompanyListDefault decodes, this marks the third to fifth arguments,
                        // the three nulls, as defaulted.
                        result = CompanyService.Companion.fetchCompanyBasic(companyService, key, keyword, null, null, null, this, 28, null);
                        // Label stays 1, so when the request resumes, invokeSuspend takes the
                        // first branch and returns the Response it was given.
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    return result;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<CompanyBasicResponse>>> completion) {
                    return ((CompanyBasicFetchLambda) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                }
            }

            // The lambda is created with no completion; safeApiCall receives it together with the
            // outer state as its continuation.
            CompanyBasicFetchLambda companyBasicFetchLambda = new CompanyBasicFetchLambda(null);
            // Setting the label before the call makes a later resumption land in the label-1
            // branch instead of issuing the request again.
            state.label = 1;
            value = safeApiCall(companyBasicFetchLambda, state);
            if (value == suspended) {
                return suspended;
            }
        }
        // On success the value is a CompanyBasicResponse, and it is replaced by its basic section,
        // which may be null. A failure value is left as it is.
        if (Result.isSuccess(value)) {
            value = ((CompanyBasicResponse) value).getBasic();
        }
        // Wraps the value as Result contents; a null basic section gives a successful Result
        // holding null.
        return Result.constructorImpl(value);
    }

    // =====================================================
    //  股东信息查询
    // =====================================================

    /**
     * 获取企业股东信息。
     *
     * 流程：
     *   1. 调用 CompanyService.fetchShareholders() 发起请求
     *   2. 将 ShareholderResponse 中的 shareholders 和 executives 合并为一个列表
     *   3. executives 中的字段映射到 ShareholderInfo 对象
     *   4. 返回合并后的 List<ShareholderInfo>
     *
     * @param keyword 企业关键词
     * @return Result<List<ShareholderInfo>> 股东 + 高管信息列表
     */
    @Nullable
    public final Object getShareholders(@NotNull String keyword, @NotNull Continuation<? super Result<? extends List<ShareholderInfo>>> continuation) {

        // The same label and result state machine as for getCompanyBasic, here for
        // getShareholders.
        final class ShareholderContinuation extends ContinuationImpl {
            int label;

            Object result;

            ShareholderContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // Passes a null keyword on re-entry; the fetch lambda already holds the original
                // one.
                Object outcome = CompanyRepository.this.getShareholders(null, this);
                if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Result.box(outcome);
            }
        }

        ShareholderContinuation state;
        reuse: {
            if (continuation instanceof ShareholderContinuation) {
                state = (ShareholderContinuation) continuation;
                int flags = state.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    state.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            // Created on the first call, wrapping the caller's continuation; it becomes the
            // continuation passed to safeApiCall.
            state = new ShareholderContinuation(continuation);
        }
        Object invokeSuspend = state.result;
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = state.label;
        Object value;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 exist, so any other value reaching here throws.
                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(invokeSuspend);
            // Resumed path: takes the Result's contents exactly as a direct safeApiCall return
            // would provide them.
            value = ((Result) invokeSuspend).unbox();
        } else {
            ResultKt.throwOnFailure(invokeSuspend);

            final class ShareholderFetchLambda extends SuspendLambda
                    implements Function1<Continuation<? super Response<ApiResponse<ShareholderResponse>>>, Object> {
                int label;

                ShareholderFetchLambda(Continuation<? super ShareholderFetchLambda> completion) {
                    super(1, (Continuation) completion);
                }

                private static byte[] xorDecode(byte[] data, byte[] key) {
                    int dataLength = data.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    while (index < dataLength + ShareholderFetchLambda.class.getName().length() - ShareholderFetchLambda.class.getName().length()) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[index] = (byte) (data[index] ^ key[keyIndex]);
                        index++;
                        keyIndex++;
                    }
                    return data;
                }

                public static String decodeString(byte[] data, byte[] key) {return new String(xorDecode(data, key), StandardCharsets.UTF_8);}

                @Override
                @NotNull
                public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ShareholderFetchLambda((Continuation) completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        CompanyService companyService = CompanyRepository.getService(CompanyRepository.this);
                        Intrinsics.checkNotNullExpressionValue(companyService, decodeString(new byte[]{}, new byte[]{}));
                        String key = decodeString(new byte[]{}, new byte[]{});
                        String query = keyword;
                        this.label = 1;
                        // Same mask 28 as the basic-info request: the three trailing nulls are
                        // flagged for defaults.
                        result = CompanyService.Companion.fetchShareholders(companyService, key, query, null, null, null, this, 28, null);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    return result;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<ShareholderResponse>>> completion) {
                    return ((ShareholderFetchLambda) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                }
            }

            ShareholderFetchLambda shareholderFetchLambda = new ShareholderFetchLambda(null);
            state.label = 1;
            // Returns the suspension marker if the request is still running; otherwise the Result
            // contents used by the mapping below.
            value = safeApiCall(shareholderFetchLambda, state);
            if (value == suspended) {
                return suspended;
            }
        }
        Object mapped;
        if (Result.isSuccess(value)) {
            // Only reached on success, so the value is a ShareholderResponse.
            ShareholderResponse response = (ShareholderResponse) value;
            // Shareholders go first, then executives, so 2 shareholders and 3 executives give a
            // 5-element list in that order.
            List list = new ArrayList<>();
            if (response.getShareholders() != null) list.addAll((Collection) response.getShareholders());
            // A null executives list maps to no entries instead of failing.
            Iterable<ExecutiveInfo> executives = response.getExecutives() != null ? response.getExecutives() : ListFactory.emptyList();
            // Sized from the executives, with 10 passed as the fallback size.
            Collection collection = new ArrayList<>(IterableExtensions.collectionSizeOrDefault(executives, 10));
            for (ExecutiveInfo executiveInfo : executives) {
                String shareholderName = executiveInfo.getName();
                String position = executiveInfo.getPosition();
                // The position is read twice because it fills both the sixth and the eighth
                // ShareholderInfo argument.
                String positionName = executiveInfo.getPosition();
                // 法定代表人标记
                String legalTag = Intrinsics.areEqual(executiveInfo.isLegalPerson(), decodeString(new byte[]{}, new byte[]{}))
                        ? decodeString(new byte[]{}, new byte[]{})
                        : "";
                // Each executive becomes a ShareholderInfo with a name, a fixed second value,
                // position, tag and position again; the third to fifth and the ninth arguments are
                // empty strings.
                collection.add(new ShareholderInfo(shareholderName, decodeString(new byte[]{}, new byte[]{}), "", "", "", position, legalTag, positionName, ""));
            }
            // Executives are appended after the shareholders added above; a null shareholders list
            // leaves only executives.
            list.addAll(collection);
            mapped = Result.constructorImpl(list);
        } else {
            // A failure value is re-wrapped unchanged, so the caller sees the original error.
            mapped = Result.constructorImpl(value);
        }
        return mapped;
    }

    // =====================================================
    //  工商变更记录查询
    // =====================================================

    /**
     * 获取企业工商变更记录。
     *
     * 流程：
     *   1. 调用 CompanyService.fetchChangeRecords() 发起请求
     *   2. 返回 allChangeRecords（合并后的完整变更记录列表）
     *
     * @param keyword 企业关键词
     * @return Result<List<ChangeRecord>> 工商变更记录列表
     */
    @Nullable
    public final Object getChangeRecords(@NotNull String keyword, @NotNull Continuation<? super Result<? extends List<ChangeRecord>>> continuation) {

        // The same label and result state machine as for getCompanyBasic, here for
        // getChangeRecords.
        final class ChangeRecordContinuation extends ContinuationImpl {
            int label;

            Object result;

            ChangeRecordContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // Re-entry passes a null keyword because the fetch lambda captured the original
                // one.
                Object outcome = CompanyRepository.this.getChangeRecords(null, this);
                if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Result.box(outcome);
            }
        }

        ChangeRecordContinuation state;
        reuse: {
            if (continuation instanceof ChangeRecordContinuation) {
                state = (ChangeRecordContinuation) continuation;
                int flags = state.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    state.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            state = new ChangeRecordContinuation(continuation);
        }
        Object invokeSuspend = state.result;
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = state.label;
        Object value;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(invokeSuspend);
            // Resumed path: the Result contents from the earlier suspension become value.
            value = ((Result) invokeSuspend).unbox();
        } else {
            ResultKt.throwOnFailure(invokeSuspend);

            final class ChangeRecordFetchLambda extends SuspendLambda
                    implements Function1<Continuation<? super Response<ApiResponse<ChangeRecordResponse>>>, Object> {
                int label;

                ChangeRecordFetchLambda(Continuation<? super ChangeRecordFetchLambda> completion) {
                    super(1, (Continuation) completion);
                }

                private static byte[] xorDecode(byte[] data, byte[] key) {
                    int dataLength = data.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    while (index < dataLength + ChangeRecordFetchLambda.class.getName().length() - ChangeRecordFetchLambda.class.getName().length()) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[index] = (byte) (data[index] ^ key[keyIndex]);
                        index++;
                        keyIndex++;
                    }
                    return data;
                }

                public static String decodeString(byte[] data, byte[] key) {return new String(xorDecode(data, key), StandardCharsets.UTF_8);}

                @Override
                @NotNull
                public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ChangeRecordFetchLambda((Continuation) completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        CompanyService companyService = CompanyRepository.getService(CompanyRepository.this);
                        Intrinsics.checkNotNullExpressionValue(companyService, decodeString(new byte[]{}, new byte[]{}));
                        String key = decodeString(new byte[]{}, new byte[]{});
                        String query = keyword;
                        this.label = 1;
                        // Mask 28 again flags the three nulls after the keyword for their
                        // defaults.
                        result = CompanyService.Companion.fetchChangeRecords(companyService, key, query, null, null, null, this, 28, null);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    return result;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<ChangeRecordResponse>>> completion) {
                    return ((ChangeRecordFetchLambda) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                }
            }

            ChangeRecordFetchLambda changeRecordFetchLambda = new ChangeRecordFetchLambda(null);
            state.label = 1;
            // The label was set to 1 just before, so a suspension here resumes into the label-1
            // branch.
            value = safeApiCall(changeRecordFetchLambda, state);
            if (value == suspended) {
                return suspended;
            }
        }
        if (Result.isSuccess(value)) {
            // On success only the combined change-record list is kept; it may be null, and a
            // failure value is left unchanged.
            value = ((ChangeRecordResponse) value).getAllChangeRecords();
        }
        return Result.constructorImpl(value);
    }

    // =====================================================
    //  法人信息综合查询
    // =====================================================

    /**
     * 获取法定代表人信息（通过搜索企业获取关联信息）。
     *
     * 流程：
     *   1. 调用 CompanyService.fetchSearchCompany() 搜索企业，结果为空时抛出异常
     *   2. 从搜索结果中获取第一条公司的法定代表人
     *   3. 将搜索结果转换为 CompanyItem 列表
     *   4. 返回法定代表人姓名、关联企业数量及企业列表
     *
     * @param name 企业名称
     * @return Result<LegalPersonInfo> 法定代表人信息，失败时包含错误信息
     */
    @Nullable
    public final Object getLegalPerson(@NotNull String name, @NotNull Continuation<? super Result<LegalPersonInfo>> continuation) {
        // The whole body runs inside a try; any Throwable, including one thrown by safeApiCall or
        // by the mapping, is rethrown unchanged at the end.
        try {

            // State object for getLegalPerson; it follows the same label, flag and result rules as
            // the other suspend methods here.
            final class LegalPersonContinuation extends ContinuationImpl {
                int label;

                Object result;

                LegalPersonContinuation(Continuation completion) {
                    super(completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    this.result = result;
                    this.label |= Integer.MIN_VALUE;
                    // The name is not needed again on re-entry; the search lambda captured it.
                    Object outcome = CompanyRepository.this.getLegalPerson(null, this);
                    if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                        return outcome;
                    }
                    return Result.box(outcome);
                }
            }

            LegalPersonContinuation state;
            reuse: {
                if (continuation instanceof LegalPersonContinuation) {
                    state = (LegalPersonContinuation) continuation;
                    int flags = state.label;
                    if ((flags & Integer.MIN_VALUE) != 0) {
                        state.label = flags - Integer.MIN_VALUE;
                        break reuse;
                    }
                }
                state = new LegalPersonContinuation(continuation);
            }
            Object invokeSuspend = state.result;
            Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            int label = state.label;
            Object value;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(invokeSuspend);
                // Resumed path: value takes the Result contents that the suspended search
                // produced.
                value = ((Result) invokeSuspend).unbox();
            } else {
                ResultKt.throwOnFailure(invokeSuspend);

                final class SearchCompanyFetchLambda extends SuspendLambda
                        implements Function1<Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>>, Object> {
                    int label;

                    SearchCompanyFetchLambda(Continuation<? super SearchCompanyFetchLambda> completion) {
                        super(1, (Continuation) completion);
                    }

                    private static byte[] xorDecode(byte[] data, byte[] key) {
                        int dataLength = data.length;
                        int keyLength = key.length;
                        int index = 0;
                        int keyIndex = 0;
                        while (index < dataLength + SearchCompanyFetchLambda.class.getName().length() - SearchCompanyFetchLambda.class.getName().length()) {
                            if (keyIndex >= keyLength) {
                                keyIndex = 0;
                            }
                            data[index] = (byte) (data[index] ^ key[keyIndex]);
                            index++;
                            keyIndex++;
                        }
                        return data;
                    }

                    public static String decodeString(byte[] data, byte[] key) {return new String(xorDecode(data, key), StandardCharsets.UTF_8);}

                    @Override
                    @NotNull
                    public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new SearchCompanyFetchLambda((Continuation) completion);
                    }

                    @Override
                    @Nullable
                    public final Object invokeSuspend(@NotNull Object result) {
                        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                        int label = this.label;
                        if (label != 0) {
                            if (label != 1) {
                                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                            }
                            ResultKt.throwOnFailure(result);
                        } else {
                            ResultKt.throwOnFailure(result);
                            CompanyService companyService = CompanyRepository.getService(CompanyRepository.this);
                            Intrinsics.checkNotNullExpressionValue(companyService, decodeString(new byte[]{}, new byte[]{}));
                            String key = decodeString(new byte[]{}, new byte[]{});
                            String keyword = name;
                            this.label = 1;
                            // 12 is 4+8: the two nulls after the keyword are flagged as defaulted,
                            // one fewer trailing parameter than the other fetches.
                            result = CompanyService.Companion.fetchSearchCompany(companyService, key, keyword, null, null, this, 12, null);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        return result;
                    }

                    @Override
                    @Nullable
                    public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> completion) {
                        return ((SearchCompanyFetchLambda) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                    }
                }

                SearchCompanyFetchLambda searchCompanyFetchLambda = new SearchCompanyFetchLambda(null);
                state.label = 1;
                // Suspension returns the marker; otherwise value holds the search outcome for the
                // mapping below.
                value = safeApiCall(searchCompanyFetchLambda, state);
                if (value == suspended) {
                    return suspended;
                }
            }
            if (Result.isSuccess(value)) {
                // Only reached on success, so the value is a SearchResponse of CompanyBasicInfo
                // entries.
                List list = ((SearchResponse) value).getList();
                // No matches is reported as a failed Result holding an Exception, returned
                // directly without the final wrapping.
                if (list.isEmpty()) {
                    return Outcomes.toFailure(new Exception(decodeString(new byte[]{}, new byte[]{})));
                }
                // The legal person's name comes only from the first company in the list.
                String legalPerson = ((CompanyBasicInfo) CollectionUtils.first(list)).getLegalPerson();
                // A null or blank name is replaced by a fixed fallback string.
                String legalPersonName = (legalPerson != null && !StringReplacer.isBlank(legalPerson))
                        ? legalPerson
                        : decodeString(new byte[]{}, new byte[]{});
                // Counts the entries in this response's list.
                int totalCompanies = list.size();
                Iterable iterable = list;
                ArrayList companies = new ArrayList<>(IterableExtensions.collectionSizeOrDefault(iterable, 10));
                for (CompanyBasicInfo companyInfo : (Iterable<CompanyBasicInfo>) iterable) {
                    String companyName = companyInfo.getCompanyName();
                    String companyStatus = companyInfo.getCompanyStatus();
                    String registerCapital = companyInfo.getRegisterCapital();
                    String companyLegalPerson = companyInfo.getLegalPerson();
                    // Null fields become empty strings, so every CompanyItem holds four non-null
                    // values.
                    companies.add(new CompanyItem(companyName != null ? companyName : "",
                            companyStatus != null ? companyStatus : "",
                            registerCapital != null ? registerCapital : "",
                            companyLegalPerson != null ? companyLegalPerson : ""));
                }
                // Example: three companies whose first entry has a blank legal person give the
                // fallback name, an empty second field, total 3 and three CompanyItems.
                value = new LegalPersonInfo(legalPersonName, "", totalCompanies, companies);
            }
            // A failed search passes its failure value through unchanged.
            return Result.constructorImpl(value);
        } catch (Throwable thrown) {
            // rethrow never returns normally; wrapping it in throw only satisfies the compiler's
            // flow check.
            throw rethrow(thrown);
        }
    }


    // =====================================================
    //  Java 回调版本（非协程，兼容 Java 层调用）
    // =====================================================

    /**
     * 搜索企业（Java 回调版本）。
     *
     * 通过 Callback 机制完成异步请求，不阻塞调用线程。
     *
     * @param keywords 搜索关键词
     * @param cb Callback<ApiResponse<SearchResponse<CompanyBasicInfo>>> 异步回调
     */
    public final void searchCompaniesAsync(@NotNull String keywords, @NotNull Callback<ApiResponse<SearchResponse<CompanyBasicInfo>>> cb) {
        // Fails fast on null arguments before any request is built.
        Intrinsics.checkNotNullParameter(keywords, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cb, decodeString(new byte[]{}, new byte[]{}));
        CompanyService companyService = this.service;
        Intrinsics.checkNotNullExpressionValue(companyService, decodeString(new byte[]{}, new byte[]{}));
        // Mask 12 flags the two nulls after the keywords for defaults. The Call runs
        // asynchronously and reports to cb through Retrofit's callback executor.
        Call<ApiResponse<SearchResponse<CompanyBasicInfo>>> call = CompanyService.Companion.searchCompany(companyService, decodeString(new byte[]{}, new byte[]{}), keywords, null, null, 12, null);
        call.enqueue(cb);
    }

    /**
     * 获取企业基本信息（Java 回调版本）。
     *
     * 使用 CompanyBasicCallback 包装原始 Callback，
     * 在回调中提取 CompanyBasicResponse 中的 basic 字段。
     *
     * @param name 企业名称
     * @param cb Callback<ApiResponse<CompanyBasicInfo>> 异步回调，成功时返回企业基本信息，
     *           失败时返回错误状态和信息
     */
    public final void getCompanyBasicAsync(@NotNull String name, @NotNull Callback<ApiResponse<CompanyBasicInfo>> cb) {
        Intrinsics.checkNotNullParameter(name, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cb, decodeString(new byte[]{}, new byte[]{}));
        CompanyService companyService = this.service;
        Intrinsics.checkNotNullExpressionValue(companyService, decodeString(new byte[]{}, new byte[]{}));
        // Mask 28 flags the three trailing nulls for defaults.
        Call<ApiResponse<CompanyBasicResponse>> call = CompanyService.Companion.getCompanyBasic(companyService, decodeString(new byte[]{}, new byte[]{}), name, null, null, null, 28, null);
        // The wrapper converts each CompanyBasicResponse into a CompanyBasicInfo result before cb
        // sees it.
        CompanyBasicCallback companyBasicCallback = new CompanyBasicCallback(cb);
        call.enqueue(companyBasicCallback);
    }

    /**
     * 获取股东信息（Java 回调版本）。
     *
     * 直接返回 ApiResponse<ShareholderResponse>，不进行额外的数据映射。
     *
     * @param name 企业名称
     * @param cb Callback<ApiResponse<ShareholderResponse>> 异步回调
     */
    public final void getShareholdersAsync(@NotNull String name, @NotNull Callback<ApiResponse<ShareholderResponse>> cb) {
        Intrinsics.checkNotNullParameter(name, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cb, decodeString(new byte[]{}, new byte[]{}));
        CompanyService companyService = this.service;
        Intrinsics.checkNotNullExpressionValue(companyService, decodeString(new byte[]{}, new byte[]{}));
        // No wrapping: cb receives the raw ShareholderResponse, unlike the suspend
        // getShareholders, which merges in executives.
        Call<ApiResponse<ShareholderResponse>> call = CompanyService.Companion.getShareholders(companyService, decodeString(new byte[]{}, new byte[]{}), name, null, null, null, 28, null);
        call.enqueue(cb);
    }

    /**
     * 获取工商变更记录（Java 回调版本）。
     *
     * 直接返回 ApiResponse<ChangeRecordResponse>，不进行额外的数据映射。
     *
     * @param name 企业名称
     * @param cb Callback<ApiResponse<ChangeRecordResponse>> 异步回调
     */
    public final void getChangeRecordsAsync(@NotNull String name, @NotNull Callback<ApiResponse<ChangeRecordResponse>> cb) {
        Intrinsics.checkNotNullParameter(name, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cb, decodeString(new byte[]{}, new byte[]{}));
        CompanyService companyService = this.service;
        Intrinsics.checkNotNullExpressionValue(companyService, decodeString(new byte[]{}, new byte[]{}));
        // No wrapping: cb receives the whole ChangeRecordResponse rather than only its combined
        // record list.
        Call<ApiResponse<ChangeRecordResponse>> call = CompanyService.Companion.getChangeRecords(companyService, decodeString(new byte[]{}, new byte[]{}), name, null, null, null, 28, null);
        call.enqueue(cb);
    }

    // =====================================================
    //  Kotlin 协程版本
    // =====================================================

    /**
     * 获取企业列表（Kotlin 协程版本）。
     *
     * 返回 SearchResponse<CompanyBasicInfo> 中的 list 字段。
     *
     * @param keyword 搜索关键词
     * @param pageNum 页码（可选）
     * @param pageSize 每页条数（可选）
     * @return Result<List<CompanyBasicInfo>> 企业基本信息列表
     */
    @Nullable
    public final Object getCompanyList(@NotNull String keyword, @Nullable Integer pageNum, @Nullable Integer pageSize,
            @NotNull Continuation<? super Result<? extends List<CompanyBasicInfo>>> continuation) {

        // State object for getCompanyList; it follows the same label and re-entry flag rules as
        // the other suspend methods.
        final class CompanyListContinuation extends ContinuationImpl {
            int label;

            Object result;

            CompanyListContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // The keyword and paging arguments are passed as null on re-entry because the
                // fetch lambda already captured the originals.
                Object outcome = CompanyRepository.this.getCompanyList(null, null, null, this);
                if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Result.box(outcome);
            }
        }

        CompanyListContinuation state;
        reuse: {
            if (continuation instanceof CompanyListContinuation) {
                state = (CompanyListContinuation) continuation;
                int flags = state.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    state.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            state = new CompanyListContinuation(continuation);
        }
        Object invokeSuspend = state.result;
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = state.label;
        Object value;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(invokeSuspend);
            // Resumed path: value takes the contents of the Result the search produced.
            value = ((Result) invokeSuspend).unbox();
        } else {
            ResultKt.throwOnFailure(invokeSuspend);

            final class CompanyListFetchLambda extends SuspendLambda
                    implements Function1<Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>>, Object> {
                int label;

                CompanyListFetchLambda(Continuation<? super CompanyListFetchLambda> completion) {
                    super(1, (Continuation) completion);
                }

                private static byte[] xorDecode(byte[] data, byte[] key) {
                    int dataLength = data.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    while (index < dataLength + CompanyListFetchLambda.class.getName().length() - CompanyListFetchLambda.class.getName().length()) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[index] = (byte) (data[index] ^ key[keyIndex]);
                        index++;
                        keyIndex++;
                    }
                    return data;
                }

                public static String decodeString(byte[] data, byte[] key) {return new String(xorDecode(data, key), StandardCharsets.UTF_8);}

                @Override
                @NotNull
                public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new CompanyListFetchLambda((Continuation) completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // Uses the service from getService and calls searchCompanies directly,
                        // with no default-mask helper.
                        CompanyService companyService = CompanyRepository.getService(CompanyRepository.this);
                        String key = decodeString(new byte[]{}, new byte[]{});
                        String query = keyword;
                        Integer page = pageNum;
                        Integer size = pageSize;
                        this.label = 1;
                        // pageNum and pageSize are passed as given, including null, which the mask
                        // helper below can produce.
                        result = companyService.searchCompanies(key, query, page, size, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    return result;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> completion) {
                    return ((CompanyListFetchLambda) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                }
            }

            CompanyListFetchLambda companyListFetchLambda = new CompanyListFetchLambda(null);
            state.label = 1;
            // The label was already set to 1, so a suspension resumes into the label-1 branch.
            value = safeApiCall(companyListFetchLambda, state);
            if (value == suspended) {
                return suspended;
            }
        }
        if (Result.isSuccess(value)) {
            // On success only the result list is kept; a failure value passes through.
            value = ((SearchResponse) value).getList();
        }
        return Result.constructorImpl(value);
    }

    /**
     * Cyclic in-place XOR shared by this class's decodeString calls; the bound equals data.length
     * because the name length cancels out, and a non-empty data array needs a non-empty key.
     */
    private static byte[] xorDecode(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < dataLength + CompanyRepository.class.getName().length() - CompanyRepository.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        return data;
    }
    /**
     * Decodes the XORed bytes as UTF-8; the data array passed in is overwritten.
     */
    public static String decodeString(byte[] data, byte[] key) {return new String(xorDecode(data, key), StandardCharsets.UTF_8);}

    /**
     * Throws the given Throwable as T; T is inferred as an unchecked type at the call site, so
     * checked exceptions leave without being declared. It never returns, and the RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Applies default values from a bit mask, one bit per parameter: bit 0x2 nulls pageNum and bit
     * 0x4 nulls pageSize, so mask 6 clears both, while keyword and marker are never changed by the
     * mask.
     */
    public static Object getCompanyListDefault(CompanyRepository repository, String keyword, Integer pageNum, Integer pageSize, Continuation continuation, int mask, Object marker) {
        if ((mask & 0x2) != 0)
            pageNum = null;
        if ((mask & 0x4) != 0)
            pageSize = null;
        return repository.getCompanyList(keyword, pageNum, pageSize, continuation);
    }

    /**
     * Static accessor the fetch lambdas use to reach the private service field.
     */
    public static final CompanyService getService(CompanyRepository repository) {
        return repository.service;
    }

}
