/*
 * Supplies a non-null router object to callers through getRouter.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.NonNull;

public interface RouterProvider {

    @NonNull
    public NetworkLoggerScheduler getRouter();
}
