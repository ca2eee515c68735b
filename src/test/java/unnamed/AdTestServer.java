package unnamed;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

// For the ad tests: the server on this machine answers the ad config, which the app already holds as if fetched.
public final class AdTestServer {
    private AdTestServer() {
    }

    public static MockWebServer serve(String adConfig) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(adConfig);
            }
        });
        server.start();
        AppPrefs.getInstance().putValue(AppPrefs.KEY_SERVER_URL, server.url("/").toString());
        AppPrefs.getInstance().putValue(ApiClient.KEY_AD_CONFIG, adConfig);
        return server;
    }
}
