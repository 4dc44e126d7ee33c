/*
 * Builds SingleBetRepository instances for Dagger from a Context provider and an IClock provider.
 * create() and the constructor only keep the providers. Each get() reads one value from each,
 * context then clock, and hands them to newInstance(). A fresh repository is returned per call and
 * none is kept.
 */
package com.meldalor.coupon.commons.domain.repository;

import android.content.Context;

import com.meldalor.core.clock.api.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates new instance of {@link SingleBetRepository}
 */
public final class SingleBetRepository_Factory implements Factory<SingleBetRepository> {
    private final Provider<Context> contextProvider;

    private final Provider<IClock> clockProvider;

    public SingleBetRepository_Factory(Provider<Context> contextProvider, Provider<IClock> clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public SingleBetRepository get() {
        return newInstance(contextProvider.get(), clockProvider.get());
    }

    public static SingleBetRepository_Factory create(Provider<Context> contextProvider,
                                                     Provider<IClock> clockProvider) {
        return new SingleBetRepository_Factory(contextProvider, clockProvider);
    }

    /**
     * Lets a caller that already holds a Context and an IClock build the repository directly,
     * bypassing the providers.
     */
    public static SingleBetRepository newInstance(Context context, IClock clock) {
        return new SingleBetRepository(context, clock);
    }
}
