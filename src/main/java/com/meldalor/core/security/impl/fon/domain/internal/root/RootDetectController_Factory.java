/*
 * Produces RootDetectController instances for Dagger, each built from a Context taken from the
 * single provider at the moment get is called.
 */
package com.meldalor.core.security.impl.fon.domain.internal.root;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootDetectController_Factory implements Factory<RootDetectController> {

    private final Provider<Context> contextProvider;

    public RootDetectController_Factory(javax.inject.Provider<android.content.Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RootDetectController get() {
        // This makes a new controller on every call; which Context object it receives depends on
        // what the provider returns.
        return newInstance(contextProvider.get());
    }

    public static RootDetectController_Factory create(Provider<Context> contextProvider) {
        return new RootDetectController_Factory(contextProvider);
    }

    public static RootDetectController newInstance(Context context) {
        return new RootDetectController(context);
    }
}
