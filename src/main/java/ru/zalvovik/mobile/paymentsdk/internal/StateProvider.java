/*
 * Exposes a PaymentApi through a getter named getStore.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public interface StateProvider {
    PaymentApi getStore();
}
