/*
 * Converts a Retrofit response carrying an ApiResponse envelope into a Result-wrapped value that
 * holds either the payload or an ApiError failure. executeSafely is a suspending function written
 * in continuation-passing form: it invokes the supplied call, resumes through its own continuation
 * if that call suspends, and then hands the Response to awaitResult. awaitResult checks HTTP
 * success and a non-null body before mapResponse inspects the envelope's status code. Exceptions
 * caught at these stages become failures built by ApiError.Factory.fromException instead of
 * propagating. Message and parameter-name strings come from decodeString.
 */
package unnamed;

import com.zentevan.enttrace.entity.ApiResponse;

import java.nio.charset.StandardCharsets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiResultWrapper {

    /**
     * Assigned once in the static initializer, and the constructor is private, so this is the only
     * instance.
     */
    @NotNull
    public static final ApiResultWrapper INSTANCE;

    private ApiResultWrapper() {
    }

    /**
     * The key index wraps to 0 whenever it reaches keyLen, so a 2-byte key over 5 data bytes uses
     * key indexes 0,1,0,1,0; a non-empty data array therefore needs a non-empty key, or key[0] is
     * out of range.
     */
    private static byte[] xorDecode(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        // the class name lengths cancel out; the loop runs over the whole data array
        while (i < dataLen + ApiResultWrapper.class.getName().length() - ApiResultWrapper.class.getName().length()) {
            if (j >= keyLen) j = 0;
            data[i] = (byte)(data[i] ^ key[j]);
            i++;
            j++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        // XOR the data with the repeating key in place and read the result as UTF-8
        byte[] decodedBytes = xorDecode(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    static {
        ApiResultWrapper instance = new ApiResultWrapper();
        INSTANCE = instance;
    }

    /**
     * A failed HTTP status becomes ApiError.Factory.fromError(code), and a successful response
     * with a null body becomes EmptyBody; a body that is present is delegated to mapResponse.
     */
    @NotNull
    public final <T> Object awaitResult(@NotNull retrofit2.Response<ApiResponse<T>> httpResponse) {
        ParamChecks.checkParameter(httpResponse, decodeString(new byte[]{},
                new byte[]{}));
        Object wrapped;
        try {
            Object outcome;
            if (!httpResponse.isSuccessful()) {
                outcome = Outcomes.toFailure(ApiError.Factory.fromError(httpResponse.code()));
            } else {
                ApiResponse<T> body = httpResponse.body();
                if (body == null) {
                    outcome = Outcomes.toFailure(ApiError.EmptyBody.INSTANCE);
                } else {
                    // Returned directly because mapResponse already wraps its value with
                    // Result.constructorImpl; falling through to the wrap below would wrap it
                    // twice.
                    return this.mapResponse(body);
                }
            }

            wrapped = Result.constructorImpl(outcome);
        } catch (Exception ex) {
            // Also covers exceptions raised while reading the body or inside mapResponse.
            wrapped = Result.constructorImpl(Outcomes.toFailure(ApiError.Factory.fromException(ex)));
        }

        return wrapped;
    }

    /**
     * Status 0 means success and yields the payload, but a null payload becomes NoData. Status 210
     * also becomes NoData. Any other status becomes fromStatus with a message. For example, status
     * 301 with a null msg gives fromStatus(301, statusMessage(301)).
     */
    @NotNull
    public final <T> Object mapResponse(@NotNull ApiResponse<T> resp) {
        ParamChecks.checkParameter(resp, decodeString(new byte[]{},
                new byte[]{}));
        int status = resp.getStatus();
        ApiError error;
        Object result;
        if (status != 0) {
            if (status != 210) {
                // An empty server message counts as missing, so the local text for that status is
                // used instead.
                String msg = resp.getMsg() != null && resp.getMsg().length() > 0 ? resp.getMsg() : this.statusMessage(resp.getStatus());
                error = ApiError.Factory.fromStatus(resp.getStatus(), msg);
            } else {
                error = ApiError.NoData.INSTANCE;
            }
            result = Outcomes.toFailure(error);
        } else {
            result = resp.getResult();
            if (result == null) {
                error = ApiError.NoData.INSTANCE;
                result = Outcomes.toFailure(error);
            }
        }

        return Result.constructorImpl(result);
    }

    /**
     * The call is a suspend lambda given this continuation; its Response goes through awaitResult,
     * and an exception from invoking it becomes a failure result.
     */
    @Nullable
    public final <T> Object executeSafely(@NotNull Function1<? super Continuation<? super retrofit2.Response<ApiResponse<T>>>, ? extends Object> call, @NotNull Continuation<? super Result<? extends T>> $completion) {
        // Continuation state of this suspending call: saved receiver, resume label and last result
        final class ExecuteSafelyContinuation<T> extends ContinuationImpl {
            Object outer;
            int label;
            Object result;

            public ExecuteSafelyContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                // Setting the sign bit marks a resumption, so the re-entry below reuses this
                // continuation instead of allocating a new one.
                label |= 0x80000000;
                // Passing null for call is harmless here because label is 1 on resumption, so the
                // call is never invoked again.
                Object outcome = ApiResultWrapper.this.executeSafely(null, this);
                if (outcome == CoroutineMarkers.suspended()) {
                    return outcome;
                }
                return Result.box(outcome);
            }
        }

        ExecuteSafelyContinuation $continuation;
        label: {
            if ((Object) $completion instanceof ExecuteSafelyContinuation) {
                $continuation = (ExecuteSafelyContinuation) (Object) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    // Adding MIN_VALUE to a label with the sign bit set clears that bit through
                    // overflow, e.g. 0x80000001 becomes 1.
                    $continuation.label += Integer.MIN_VALUE;
                    break label;
                }
            }

            $continuation = new ExecuteSafelyContinuation($completion);
        }

        Object result = $continuation.result;
        Object suspended = CoroutineMarkers.suspended();
        ApiResultWrapper retReceiver;
        switch ($continuation.label) {
            case 0:
                Outcomes.throwOnFailure(result);

                try {
                    // The receiver and the next label must be saved before the call, so that a
                    // later resumption lands in case 1 with this instance restored.
                    $continuation.outer = this;
                    $continuation.label = 1;
                    result = ((Function1) call).invoke($continuation);
                    // Returning the marker makes the caller suspend as well; execution continues
                    // later via invokeSuspend.
                    if (result == suspended) {
                        return suspended;
                    }
                    retReceiver = this;
                    break;
                } catch (Exception ex) {
                    return Result.constructorImpl(Outcomes.toFailure(ApiError.Factory.fromException(ex)));
                }
            case 1:
                // On resumption, result holds what the call produced, and a failure in it is
                // turned into an ApiError failure.
                retReceiver = (ApiResultWrapper)$continuation.outer;
                try {
                    Outcomes.throwOnFailure(result);
                } catch (Exception ex) {
                    return Result.constructorImpl(Outcomes.toFailure(ApiError.Factory.fromException(ex)));
                }
                break;
            default:
                throw new IllegalStateException(decodeString(new byte[]{},
                        new byte[]{}));
        }


        try {
            // Both the direct path and the resumed path reach here with result holding the
            // Response.
            return retReceiver.awaitResult((retrofit2.Response) result);
        } catch (Exception ex) {
            return Result.constructorImpl(Outcomes.toFailure(ApiError.Factory.fromException(ex)));
        }

    }

    /**
     * Used by mapResponse only when the server message is missing. Known codes get fixed decoded
     * text, while any other code gets decoded text followed by the number and ")", e.g. 500 ends
     * in "500)".
     */
    private final String statusMessage(int status) {
        String msg;
        switch (status) {
            case -1:
                msg = decodeString(new byte[]{},
                        new byte[]{});
                break;
            case 100:
                msg = decodeString(new byte[]{},
                        new byte[]{});
                break;
            case 101:
                msg = decodeString(new byte[]{},
                        new byte[]{});
                break;
            case 102:
                msg = decodeString(new byte[]{},
                        new byte[]{});
                break;
            case 103:
                msg = decodeString(new byte[]{},
                        new byte[]{});
                break;
            case 210:
                msg = decodeString(new byte[]{}, new byte[]{});
                break;
            case 301:
                msg = decodeString(new byte[]{},
                        new byte[]{});
                break;
            case 302:
                msg = decodeString(new byte[]{},
                        new byte[]{});
                break;
            default:
                msg = decodeString(new byte[]{},
                        new byte[]{}) + status + ")";
        }

        return msg;
    }
}
