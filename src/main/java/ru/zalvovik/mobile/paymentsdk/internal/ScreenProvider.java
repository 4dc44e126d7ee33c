package ru.zalvovik.mobile.paymentsdk.internal;

public interface ScreenProvider {

    /**
     * Returns the screen instance.
     */
    PaymentApi6 screen();
}
