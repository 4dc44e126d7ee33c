/*
 * Mutable single-string slot that is read and written through a getter and a setter.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public interface ValueHolder {
    String getValue();

    void setValue(String value);
}
