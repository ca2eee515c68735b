/*
 * Robolectric test of CustomWebView as a container whose first child is the WebView that does the
 * work. loadUrl is forwarded to that child with JavaScript enabled, and the client the view
 * installs turns the engine's page callbacks into calls on a PageListener. The test plays the
 * engine's part by calling the client directly and records each listener call as a string, so both
 * the order and the content of the events are checked in one comparison.
 */
package com.zentevan.enttrace.views;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewTest {

    /**
     * A minimal request for the client calls in which only the URL varies. It reports a main-frame
     * GET with a user gesture, no redirect and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void loadsPagesKeepsLinksInsideAndReportsPageEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWebView view = new CustomWebView(activity);
        // The WebView is reached as child 0 of the custom view. A ClassCastException means
        // something else sits first.
        WebView web = (WebView) view.getChildAt(0);
        List<String> events = new ArrayList<>();
        view.setPageListener(new CustomWebViewClient.PageListener() {
            public void onPageStarted(String url) { events.add("start " + url); }
            public void onPageFinished(String url) { events.add("finish " + url); }
            public void onHttpError(String url, int statusCode) { events.add(statusCode + " " + url); }
        });
        view.loadUrl("http://127.0.0.1:8765/guide");
        assertEquals("http://127.0.0.1:8765/guide", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // the engine's calls on the view's client
        WebViewClient client = web.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, request("http://127.0.0.1:8765/next"))); // the view loads it itself
        client.onPageStarted(web, "http://127.0.0.1:8765/next", null);
        client.onPageFinished(web, "http://127.0.0.1:8765/next");
        // The 404 reaches onHttpError with the request's URL and the response's status code. The
        // expected list has the start and finish events before it, in the order of the calls.
        client.onReceivedHttpError(web, request("http://127.0.0.1:8765/missing"),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", Collections.emptyMap(), null));
        assertEquals(List.of("start http://127.0.0.1:8765/next", "finish http://127.0.0.1:8765/next",
                "404 http://127.0.0.1:8765/missing"), events);
    }
}
