/*
 * Wraps one WebView that fills this RelativeLayout, set up the same way by every constructor. Each
 * constructor checks the context and calls initView, which creates the WebView, adds it at full
 * size and applies the settings, a CustomWebViewClient and a WebChromeClient. Callers load pages
 * with loadUrl or loadUrlWithPrefix, and pass page events to a listener through the installed
 * client. They call destroyWebView when done. decodeString XORs bytes with a repeating key and
 * builds both the null-check messages and the URL prefix.
 */
package com.zentevan.enttrace.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;

import unnamed.NullCheck;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义WebView
 */
public final class CustomWebView extends RelativeLayout {

    /**
     * Set once in initView by every constructor, and used by every other method after that.
     */
    private WebView webView;

    /**
     * Each constructor runs the super call first, then the null check, then initView, so the
     * layout exists before the WebView is added to it.
     */
    public CustomWebView(@NotNull Context context) {
        super(context);
        NullCheck.checkNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        initView(context);
    }

    public CustomWebView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        NullCheck.checkNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        initView(context);
    }

    public CustomWebView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NullCheck.checkNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        initView(context);
    }

    /**
     * Decode string by simple decryption
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // Calculate actual array length
        int len = data.length;
        int keyLen = key.length;

        // Loop through each byte of the encrypted array and perform XOR
        for (int i = 0, j = 0; i < len + CustomWebView.class.getName().length() - CustomWebView.class.getName().length(); i++, j++) {
            // The key repeats: with 5 data bytes and a 2-byte key, j takes the values 0,1,0,1,0.
            // The bound works out to data.length, because the two class-name lengths cancel.
            if (j >= keyLen) j = 0;
            // XOR changes the caller's array in place and returns that same array; XORing again
            // with the same key gives back the original bytes.
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * Runs from initView after the WebView has been created and added.
     */
    private void configureSettings() {
        WebSettings settings = webView.getSettings();
        NullCheck.checkSettingsNotNull(settings, decodeString(new byte[]{}, new byte[]{}));
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on through the built-in controls, but the on-screen zoom buttons are
        // hidden.
        settings.setDisplayZoomControls(false);
        // Keeps page text at 100% whatever font scale the system uses.
        settings.setTextZoom(100);

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setPageListener casts the view's client to CustomWebViewClient, so it depends on this
        // client being installed here.
        webView.setWebViewClient(new CustomWebViewClient());

        webView.setWebChromeClient(new WebChromeClient());
    }

    private void initView(Context context) {
        webView = new WebView(context);

        // 设置布局参数
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(params);

        // 添加到根布局
        addView(webView);

        // 配置WebView设置
        configureSettings();
    }

    /**
     * Decode string by simple decryption
     */
    public static String decodeString(byte[] encrypted, byte[] keyBytes) {
        // The XOR runs first, and then the bytes are read as UTF-8.
        byte[] plainBytes = xorBytes(encrypted, keyBytes);
        return new String(plainBytes, StandardCharsets.UTF_8);
    }

    public final void loadUrl(@NotNull String url) {
        NullCheck.checkNotNull(url, decodeString(new byte[]{}, new byte[]{}));
        webView.loadUrl(url);
    }

    public final void loadUrlWithPrefix(@NotNull String url) {
        NullCheck.checkNotNull(url, decodeString(new byte[]{}, new byte[]{}));
        // The prefix is decoded again on each call and placed before the caller's URL.
        webView.loadUrl(decodeString(new byte[]{}, new byte[]{}) + url);
    }

    /** Reports page starts, finishes and HTTP errors of this view to the listener. */
    public final void setPageListener(@Nullable CustomWebViewClient.PageListener listener) {
        ((CustomWebViewClient) webView.getWebViewClient()).setPageListener(listener);
    }

    public final void destroyWebView() {
        // Loading is stopped and history, cache and child views are cleared before destroy(),
        // since the WebView can't be used once destroy() has run.
        webView.stopLoading();
        webView.clearHistory();
        webView.clearCache(true);
        webView.removeAllViews();
        webView.destroy();
    }
}
