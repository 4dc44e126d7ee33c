/*
 * Builds PushTokenManager instances for Dagger from four providers: the application Context,
 * SharedPreferences, IAppFeatures and ISchedulerProvider. The static create method wraps the
 * providers in a factory. get resolves each provider at call time and passes the results to
 * newInstance, which calls the PushTokenManager constructor directly. No instance is cached here,
 * so every get call constructs a fresh manager.
 */
package com.meldalor.core.push.impl.fon.tokenmanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenManager_Factory implements Factory<PushTokenManager> {

    /**
     * These are held unresolved, so each dependency is looked up only when get runs, not when the
     * factory is built.
     */
    private final Provider<Context> appContextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<IAppFeatures> appFeaturesProvider;
    private final Provider<ISchedulerProvider> schedulerProvider;

    public PushTokenManager_Factory(Provider<Context> appContextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<IAppFeatures> appFeaturesProvider,
            Provider<ISchedulerProvider> schedulerProvider) {
        this.appContextProvider = appContextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.appFeaturesProvider = appFeaturesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public PushTokenManager get() {
        // Arguments must stay in the constructor's order: context, preferences, features,
        // schedulers. The four Provider types all differ, so a swap would show up as a type error.
        return newInstance(appContextProvider.get(), sharedPreferencesProvider.get(), appFeaturesProvider.get(), schedulerProvider.get());
    }

    public static PushTokenManager_Factory create(
            javax.inject.Provider<android.content.Context> appContextProvider,
            javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
            javax.inject.Provider<IAppFeatures> appFeaturesProvider,
            javax.inject.Provider<ISchedulerProvider> schedulerProvider) {
        return new PushTokenManager_Factory(appContextProvider, sharedPreferencesProvider, appFeaturesProvider, schedulerProvider);
    }

    public static PushTokenManager newInstance(Context appContext,
            SharedPreferences sharedPreferences, IAppFeatures appFeatures,
            ISchedulerProvider schedulerProvider) {
        return new PushTokenManager(appContext, sharedPreferences, appFeatures, schedulerProvider);
    }
}
