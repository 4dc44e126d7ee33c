/*
 * Supplies the PaymentApi4 instance through its single api method.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public interface PaymentApiProvider {

    PaymentApi4 api();
}
