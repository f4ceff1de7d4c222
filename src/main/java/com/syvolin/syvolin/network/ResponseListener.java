package com.syvolin.syvolin.network;

/**
 * Receives the progress and the reply of a RedeemTask request.
 */
public interface ResponseListener {

    /**
     * Called on the main thread before the request is sent.
     */
    void showLoading();

    /**
     * Called on the main thread with the server's reply, or "" when the request failed.
     */
    void onResponse(String response);
}
