/*
 * Builds CartRepository instances for Dagger from a Context provider and an IClock provider. The
 * constructor and create() only store the providers. Each get() asks both providers for a value,
 * context first and then clock, and passes them to newInstance(). Every call therefore yields a
 * new repository, and this class caches nothing.
 */
package com.meldalor.coupon.commons.domain.repository;

import android.content.Context;

import com.meldalor.core.clock.api.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates new instance of {@link CartRepository}
 */
public final class CartRepository_Factory implements Factory<CartRepository> {
    private final Provider<Context> contextProvider;

    private final Provider<IClock> clockProvider;

    public CartRepository_Factory(Provider<Context> contextProvider, Provider<IClock> clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public CartRepository get() {
        // The providers are resolved here rather than in the constructor, so their values are
        // looked up lazily on every request.
        return newInstance(contextProvider.get(), clockProvider.get());
    }

    public static CartRepository_Factory create(Provider<Context> contextProvider,
                                                Provider<IClock> clockProvider) {
        return new CartRepository_Factory(contextProvider, clockProvider);
    }

    public static CartRepository newInstance(Context context, IClock clock) {
        return new CartRepository(context, clock);
    }
}
