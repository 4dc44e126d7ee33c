/*
 * API contract that streams StompMessage2 values for a destination and a header map, and also
 * takes a size and an enabled flag.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public interface PaymentApi4 {

    Flow<StompMessage2> observeRequest(String destination, Map<String, String> headers);

    void setSize(int width, int height);

    void setEnabled(boolean enabled);
}
