/*
 * Supplies a DradadexWrapper through its single screen method.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public interface ScreenProvider {

    DradadexWrapper screen();
}
