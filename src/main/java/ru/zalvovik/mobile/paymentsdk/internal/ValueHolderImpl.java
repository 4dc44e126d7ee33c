/*
 * ValueHolder backed by one field. It starts as null, and getValue returns whatever setValue last
 * stored.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class ValueHolderImpl implements ValueHolder {
    public String value;

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }
}
