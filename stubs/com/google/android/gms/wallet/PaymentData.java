// Stand-in for Google Pay's PaymentData (com.google.android.gms:play-services-wallet, served only by
// Google's repository): the result type of loadPaymentData; Google Pay is not available here, so none is made.
package com.google.android.gms.wallet;

public final class PaymentData {
    private PaymentData() {
    }
}
