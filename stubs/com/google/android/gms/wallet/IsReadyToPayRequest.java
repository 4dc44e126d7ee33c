// Stand-in for Google Pay's IsReadyToPayRequest (com.google.android.gms:play-services-wallet, served only
// by Google's repository): the request JSON of a readiness check.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
