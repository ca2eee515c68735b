package com.zentevan.enttrace.company;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import unnamed.AppPrefs;
import unnamed.CompanyRepository;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the server stand-in (stubs/server/server.py) on a free port, and waiting for the app's answers. */
final class CompanyServer {
    private static String url;

    private CompanyServer() {
    }

    /** Starts the stand-in once and points the app's server_url setting at it. */
    static synchronized void use() throws Exception {
        if (url == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Process process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port))
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            new BufferedReader(new InputStreamReader(process.getInputStream())).readLine(); // "serving on ..."
            url = "http://127.0.0.1:" + port + "/";
        }
        pointAt(url);
    }

    /** Points the app at a server and drops the repository made for the last one. */
    static void pointAt(String serverUrl) {
        AppPrefs.getInstance().putValue(AppPrefs.KEY_SERVER_URL, serverUrl);
        CompanyRepository.setInstance(null);
    }

    /** Runs the main looper until the condition holds (server answers come from other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
