package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Makes the Retrofit the company data calls go through: Gson, the server_url setting, callbacks on the main thread. */
public final class RetrofitHolder {
    public static final RetrofitHolder INSTANCE = new RetrofitHolder();

    private RetrofitHolder() {
    }

    public Retrofit retrofit() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(ApiClient.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
