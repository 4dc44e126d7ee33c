/*
 * Sets the single FonProvider field of an IntentHandlingService, fetching a value from the stored
 * provider each time injectMembers runs.
 */
package com.meldalor.service;

import com.meldalor.sdk.FonProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentHandlingService_MembersInjector implements MembersInjector<IntentHandlingService> {

    private final Provider<FonProvider> providerProvider;

    public IntentHandlingService_MembersInjector(final Provider<FonProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<IntentHandlingService> create(final Provider<FonProvider> providerProvider) {
        return new IntentHandlingService_MembersInjector(providerProvider);
    }

    @Override
    public void injectMembers(final IntentHandlingService instance) {
        injectProvider(instance, this.providerProvider.get());
    }

    /**
     * Writes the field directly, so it must be accessible from this package, and a null instance
     * throws NullPointerException.
     */
    public static void injectProvider(final IntentHandlingService instance, final FonProvider provider) {
        instance.provider = provider;
    }
}
