package com.syvolin.syvolin.activities;

import com.syvolin.syvolin.utils.TokenResult;
import com.syvolin.syvolin.utils.TokenService;

/**
 * Runs on its own thread started from SignUp.onCreate. If fetch throws, verificationCode is left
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

            final TokenResult tokenResult = TokenService.fetch(this.signUp);


            this.signUp.verificationCode = tokenResult.getToken();


        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
