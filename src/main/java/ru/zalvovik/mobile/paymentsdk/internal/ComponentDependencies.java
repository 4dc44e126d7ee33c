/*
 * Immutable holder that keeps the SDK params, a ScopeProvider and a PaymentApiProvider as public
 * final fields for other components to read.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.content.Context;

public final class ComponentDependencies {
    public final PaymentSdkParams analytics;
    /**
     * This ScopeProvider supplies both the coroutine scope and the CardStateHolder that
     * getNavigator returns.
     */
    public final ScopeProvider router;
    public final PaymentApiProvider config;

    public ComponentDependencies(Context context, PaymentSdkParams analytics, ScopeProvider router, PaymentApiProvider config) {
        this.analytics = analytics;
        this.router = router;
        this.config = config;
    }
}
