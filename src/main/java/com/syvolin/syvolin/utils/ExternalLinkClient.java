package com.syvolin.syvolin.utils;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExternalLinkClient extends WebViewClient
{

    private Context context;

    public ExternalLinkClient(Context context)
    {
        this.context = context;
    }

    /**
     * Returning true for every URL keeps navigation in this handler. Store links go to
     * openPlayStore, and other URLs reload into the same WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url)
    {

        if ((url.contains("https://play.google.com/store/apps/details") )||(url.contains("market://details")) ) {
            ErrorLogger.openPlayStore(url, context);

        } else {
            webView.loadUrl(url);

        }
        return true;
    }
}
