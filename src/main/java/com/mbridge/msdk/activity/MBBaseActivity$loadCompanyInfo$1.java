/*
 * Handles the reply to the asynchronous company lookup that MBBaseActivity.loadCompanyInfo starts.
 * It holds that activity and the record from the launch Intent. Every outcome first hides the
 * loading indicator and then fills the screen. The server's result is shown only when the HTTP
 * call succeeded and the body reports status 0. Otherwise the held record is shown with a toast,
 * and a network failure takes the same fallback with the throwable's message added to the toast
 * text.
 */
package com.mbridge.msdk.activity;

import com.zentevan.enttrace.entity.ApiResponse;
import com.zentevan.enttrace.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

public final class MBBaseActivity$loadCompanyInfo$1 implements retrofit2.Callback<ApiResponse<CompanyBasicInfo>> {
    /**
     * Both fields are set once here. companyInfo is the fallback shown whenever the server result
     * cannot be used.
     */
    public MBBaseActivity$loadCompanyInfo$1(MBBaseActivity activity, CompanyBasicInfo info) {
        this.activity = activity;
        this.companyInfo = info;
    }

    @Override
    public void onResponse(@NotNull Call<ApiResponse<CompanyBasicInfo>> call,
                           @NotNull retrofit2.Response<ApiResponse<CompanyBasicInfo>> response) {
        Preconditions.checkNotNullParameter(call, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(response, decodeString(new byte[]{}, new byte[]{}));
        activity.showLoading(false);

        if (response.isSuccessful()) {
            ApiResponse<CompanyBasicInfo> apiResponse = response.body();
            boolean success = false;

            // A null body or any status other than 0 leaves success false, so control falls
            // through to the fallback below.
            if (apiResponse != null && 0 == apiResponse.getStatus()) {
                // API请求成功，显示结果
                CompanyBasicInfo companyInfo = apiResponse.getResult();
                // A status-0 response with a null result does not reach the fallback. It goes to
                // the not-null check before anything is displayed.
                Preconditions.checkNotNull(companyInfo);
                activity.displayCompanyInfo(companyInfo);
                success = true;
            }

            if (!success) {
                // 如果API请求失败，使用已知的公司信息
                activity.displayCompanyInfo(companyInfo);
                activity.showToast(decodeString(new byte[]{}, new byte[]{}));
            }
        } else {
            // 请求失败，使用已知的公司信息
            activity.displayCompanyInfo(companyInfo);
            activity.showToast(decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(@NotNull Call<ApiResponse<CompanyBasicInfo>> call,
                          @NotNull Throwable t) {
        Preconditions.checkNotNullParameter(call, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(t, decodeString(new byte[]{}, new byte[]{}));
        activity.showLoading(false);

        // 网络请求失败，使用已知的公司信息
        activity.displayCompanyInfo(companyInfo);
        // getMessage() may return null, and string concatenation then appends the text "null".
        activity.showToast(decodeString(new byte[]{}, new byte[]{}) + t.getMessage());
    }

    final MBBaseActivity activity;
    final CompanyBasicInfo companyInfo;
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The bound reduces to data.length, and the key index wraps at key.length.
        while (index < MBBaseActivity$loadCompanyInfo$1.class.getName().length() + dataLength
                - MBBaseActivity$loadCompanyInfo$1.class.getName().length()) {
            if (keyIndex >= keyLength)
                keyIndex = 0;
            data[index] ^= key[keyIndex];
            index++;keyIndex++;
        }
        return data;
    }
}
