package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.init.App;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Talks to the app's server: the ad status and the ad config. The server's address is the server_url setting.
public final class ApiClient {
    public static final String KEY_AD_CONFIG = "ad_config";
    private static final OkHttpClient client = new OkHttpClient();

    public static String baseUrl() {
        String url = AppPrefs.getInstance().getValue(AppPrefs.KEY_SERVER_URL, App.appContext.getString(R.string.server_url));
        return url.endsWith("/") ? url : url + "/";
    }

    // Asks whether ads are on; answers on the main thread. When they are on, the ad config is stored first, so that
    // the answer can preload the ad it names.
    public static void fetchStatus(ResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(baseUrl() + "ad/status").build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    boolean enabled = new JSONObject(r.body().string()).optBoolean("status", false);
                    if (enabled) {
                        try {
                            keepConfig(client.newCall(configRequest()).execute());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    main.post(() -> callback.onSuccess(enabled));
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(e));
                }
            }
        });
    }

    // Fetches the ad config in the background and keeps it in AppPrefs.
    public void fetchConfigJson() {
        client.newCall(configRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                keepConfig(response);
            }
        });
    }

    private static Request configRequest() {
        return new Request.Builder().url(baseUrl() + "ad/config").build();
    }

    private static void keepConfig(Response response) throws IOException {
        try (Response r = response) {
            if (r.isSuccessful()) {
                AppPrefs.getInstance().putValue(KEY_AD_CONFIG, r.body().string());
            }
        }
    }
}
