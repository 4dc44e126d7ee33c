package ru.zalvovik.mobile.paymentsdk.internal;

/**
 * Источник, предоставляющий реализацию [OptionsFetcher]
 */
public interface OptionsSource {

    /**
     * Returns the fetcher used to load the SDK options.
     */
    OptionsFetcher optionsRequest();
}
