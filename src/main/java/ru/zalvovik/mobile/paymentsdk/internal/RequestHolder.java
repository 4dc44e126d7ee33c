/*
 * Immutable holder that groups a string key, payment dependencies, an options source and a feature
 * component so they travel together.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class RequestHolder {
    public final String key;
    public final PaymentDependencies2 params;
    public final OptionsSource source;
    public final FeatureComponent options;

    public RequestHolder(
        String key,
        PaymentDependencies2 params,
        OptionsSource source,
        FeatureComponent options
    ) {
        this.key = key;
        this.params = params;
        this.source = source;
        this.options = options;
    }
}
