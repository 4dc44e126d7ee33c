/*
 * Supplies a non-null DeviceDataProvider to callers through getComponent.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.NonNull;

public interface ComponentProvider {

    @NonNull
    public DeviceDataProvider getComponent();
}
