/*
 * Passes WebView page events to an optional PageListener and decides which navigations stay inside
 * the WebView. Only http and https links load in place. The listener can be replaced or cleared at
 * any time, and each callback is skipped while it is null.
 */
package com.zentevan.enttrace.views;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.jetbrains.annotations.Nullable;


public final class CustomWebViewClient extends WebViewClient {
    /** Told when a page starts and finishes loading, and when the server answers with an HTTP error. */
    public interface PageListener {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onHttpError(String url, int statusCode);
    }

    @Nullable
    private PageListener pageListener;

    public void setPageListener(@Nullable PageListener listener) {
        this.pageListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        // http(s) 链接交由当前WebView自行加载（保留表单提交与重定向）；其他 scheme 不在WebView中加载
        String scheme = request != null ? request.getUrl().getScheme() : null;
        // Returning false lets the WebView load the link itself. Any other scheme, or a null
        // request, returns true, so the WebView cancels it and nothing else handles it here.
        return !"http".equals(scheme) && !"https".equals(scheme);
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
        // 页面开始加载
        if (pageListener != null) {
            pageListener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        // 页面加载完成
        if (pageListener != null) {
            pageListener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedHttpError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse) {
        // 处理HTTP错误
        if (pageListener != null && errorResponse != null) {
            // Only fires when a response exists. The URL is null if the request is null, and the
            // status code comes from the response, for example 404.
            pageListener.onHttpError(request != null ? String.valueOf(request.getUrl()) : null, errorResponse.getStatusCode());
        }
    }
}
