/*
 * Turns a Retrofit callback for ApiResponse<CompanyBasicResponse> into one for
 * ApiResponse<CompanyBasicInfo> by wrapping the target callback and converting each result.
 * Transport failures go straight to the wrapped onFailure. Every HTTP response, including an
 * unsuccessful one, reaches the wrapped onResponse as a Response.success. So the wrapped callback
 * must read the ApiResponse status, not the HTTP outcome. Only a body with status 0 and a non-null
 * basic section carries data; every other case carries a null payload and a status.
 */
package unnamed;

import com.zentevan.enttrace.entity.ApiResponse;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.zentevan.enttrace.entity.CompanyBasicResponse;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.jetbrains.annotations.NotNull;

/**
 * 将 CompanyBasicResponse 的回调转换为 CompanyBasicInfo 的回调。
 */
public final class CompanyBasicCallback implements Callback<ApiResponse<CompanyBasicResponse>> {

    /**
     * Receives every converted result; set once in the constructor and never replaced.
     */
    final Callback<ApiResponse<CompanyBasicInfo>> callback;

    public CompanyBasicCallback(Callback<ApiResponse<CompanyBasicInfo>> cb) {
        this.callback = cb;
    }

    /**
     * XORs each data byte with the key byte at the same position, wrapping the key index to 0 when
     * it runs past the key. With a 2-byte key and 3-byte data, bytes 0, 1 and 2 use key bytes 0, 1
     * and 0. The class-name length is added and subtracted, so the bound is data.length. The array
     * is changed in place and returned. Non-empty data needs a non-empty key, or key[0] is out of
     * bounds.
     */
    private static byte[] xorDecode(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < dataLength + CompanyBasicCallback.class.getName().length() - CompanyBasicCallback.class.getName().length()) {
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
     * Reads the XORed bytes as UTF-8; the passed data array is overwritten in the process.
     */
    public static String decodeString(byte[] data, byte[] key) {return new String(xorDecode(data, key), StandardCharsets.UTF_8);}

    @Override
    public void onFailure(@NotNull Call<ApiResponse<CompanyBasicResponse>> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(t, decodeString(new byte[]{}, new byte[]{}));
        // The raw cast hands the same Call object to a callback declared for a different body
        // type.
        this.callback.onFailure((Call) call, t);
    }

    @Override
    public void onResponse(@NotNull Call<ApiResponse<CompanyBasicResponse>> call, @NotNull Response<ApiResponse<CompanyBasicResponse>> response) {
        Intrinsics.checkNotNullParameter(call, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(response, decodeString(new byte[]{}, new byte[]{}));
        // Non-2xx responses take the else branch at the end and are reported with status 1.
        if (response.isSuccessful()) {
            ApiResponse<CompanyBasicResponse> body = response.body();
            // A missing body and a non-zero status are both reported as errors without data.
            if (body == null || body.getStatus() != 0) {
                Callback<ApiResponse<CompanyBasicInfo>> callback = this.callback;
                // A null body gives status 1; otherwise the server status is kept, so status 2
                // with message m becomes ApiResponse(2, m, null).
                int status = (body != null) ? body.getStatus() : 1;
                String message = (body != null) ? body.getMsg() : null;
                // Replaces a null message so the wrapped callback never receives a null msg in
                // this branch.
                if (message == null) {
                    message = decodeString(new byte[]{}, new byte[]{});
                }
                callback.onResponse((Call) call, Response.success(new ApiResponse<CompanyBasicInfo>(status, message, null)));
            } else {
                CompanyBasicResponse result = body.getResult();
                // A null result or null basic section ends in the status-1 branch below, even
                // though the server status was 0.
                CompanyBasicInfo basic = (result != null) ? result.getBasic() : null;
                if (basic != null) {
                    // Keeps the server status (0 here) and message and passes on only the basic
                    // section.
                    this.callback.onResponse((Call) call, Response.success(new ApiResponse<CompanyBasicInfo>(body.getStatus(), body.getMsg(), basic)));
                } else {
                    this.callback.onResponse((Call) call, Response.success(new ApiResponse<CompanyBasicInfo>(1, decodeString(new byte[]{}, new byte[]{}), null)));
                }
            }
        } else {
            // The HTTP error code and error body are not forwarded; only status 1 and a fixed
            // message are.
            this.callback.onResponse((Call) call, Response.success(new ApiResponse<CompanyBasicInfo>(1, decodeString(new byte[]{}, new byte[]{}), null)));
        }
    }
}
