// Stand-in for the advertising-id service's result (see TokenService).
package com.syvolin.syvolin.utils;

public class TokenResult {

    private final String token;

    TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
