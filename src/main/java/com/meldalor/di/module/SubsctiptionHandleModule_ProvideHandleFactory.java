/*
 * Supplies a SubscriptionHandle by handing the FonProvider from its provider to
 * SubsctiptionHandleModule.provideHandle each time get is called, with null results rejected.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.SubscriptionHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubsctiptionHandleModule_ProvideHandleFactory implements Factory<SubscriptionHandle> {
    private final SubsctiptionHandleModule module;
    private final Provider<FonProvider> fonProvider;

    public SubsctiptionHandleModule_ProvideHandleFactory(SubsctiptionHandleModule module, Provider<FonProvider> fonProvider) {
        this.module = module;
        this.fonProvider = fonProvider;
    }

    @Override
    public SubscriptionHandle get() {
        // The FonProvider is fetched on every call, so get reflects whatever that provider returns
        // at the time.
        return proxyProvideHandle(module, fonProvider.get());
    }

    public static SubsctiptionHandleModule_ProvideHandleFactory create(SubsctiptionHandleModule module, Provider<FonProvider> fonProvider) {
        return new SubsctiptionHandleModule_ProvideHandleFactory(module, fonProvider);
    }

    public static SubscriptionHandle proxyProvideHandle(SubsctiptionHandleModule instance, FonProvider fonProvider) {
        // Throws a NullPointerException with this message if provideHandle returns null.
        return Preconditions.checkNotNull(instance.provideHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
