/*
 * Immutable holder that bundles payment parameters, payment dependencies, screen dependencies and
 * a feature component into one object passed as a unit.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class ComponentParams {
    public final PaymentParams state;
    public final PaymentDependencies2 params;
    public final ScreenDependencies settings;
    public final FeatureComponent options;

    public ComponentParams(
        PaymentParams state,
        PaymentDependencies2 params,
        ScreenDependencies settings,
        FeatureComponent options
    ) {
        this.state = state;
        this.params = params;
        this.settings = settings;
        this.options = options;
    }
}
