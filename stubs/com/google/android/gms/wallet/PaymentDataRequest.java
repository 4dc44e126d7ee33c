// Stand-in for Google Pay's PaymentDataRequest (com.google.android.gms:play-services-wallet, served only
// by Google's repository): the request JSON of a payment.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
