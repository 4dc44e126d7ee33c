// Stand-in for Google Pay's PaymentsClient (com.google.android.gms:play-services-wallet, served only by
// Google's repository). Google Pay is a payment service that is not rebuilt here: it is not available on
// this device, so isReadyToPay answers false and loadPaymentData fails.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new IllegalStateException("Google Pay is not available on this device"));
    }
}
