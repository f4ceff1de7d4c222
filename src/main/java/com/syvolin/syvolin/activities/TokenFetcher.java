package com.syvolin.syvolin.activities;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Runs on its own thread started from SignUp.onCreate. If the lookup throws, advertisingId is left
 * unchanged and the trace is only printed.
 */
class TokenFetcher implements Runnable {
    final SignUp signUp;

    TokenFetcher(final SignUp signUp) {
        this.signUp = signUp;
    }

    @Override
    public void run() {
        try {

            this.signUp.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(this.signUp).getId();


        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
