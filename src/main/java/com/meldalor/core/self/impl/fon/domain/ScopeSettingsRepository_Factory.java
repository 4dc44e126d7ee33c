/*
 * Creates ScopeSettingsRepository objects for Dagger from six dependencies: a Context, a session
 * watcher, the self data source, a scheduler provider, a Gson instance and the app features.
 * create stores the six providers in a new factory. get queries each one once per call and
 * forwards the values to newInstance, which runs the repository constructor. Nothing is memoized,
 * so repeated get calls return distinct repositories even if the providers hand back shared
 * dependencies.
 */
package com.meldalor.core.self.impl.fon.domain;

import android.content.Context;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.self.api.network.ISelfDataSource;
import com.meldalor.core.session.api.domain.ISessionController;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScopeSettingsRepository_Factory implements Factory<ScopeSettingsRepository> {

    private final Provider<Context> contextProvider;
    /**
     * Typed on the nested ISessionController.Watcher interface, so the repository receives a
     * watcher rather than the session controller itself.
     */
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<ISelfDataSource> selfDataSourceProvider;
    private final Provider<ISchedulerProvider> schedulerProvider;
    /**
     * This is a ready Gson, unlike SelfDataSource_Factory, which takes a GsonBuilder.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<IAppFeatures> appFeaturesProvider;

    public ScopeSettingsRepository_Factory(
            javax.inject.Provider<android.content.Context> contextProvider,
            javax.inject.Provider<ISessionController.Watcher> sessionWatcherProvider,
            javax.inject.Provider<ISelfDataSource> selfDataSourceProvider,
            javax.inject.Provider<ISchedulerProvider> schedulerProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<IAppFeatures> appFeaturesProvider) {
        this.contextProvider = contextProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.selfDataSourceProvider = selfDataSourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.gsonProvider = gsonProvider;
        this.appFeaturesProvider = appFeaturesProvider;
    }

    @Override
    public ScopeSettingsRepository get() {
        // Order matters: context, watcher, data source, schedulers, Gson, features, matching the
        // constructor. The types all differ, so misordering fails to compile.
        return newInstance(contextProvider.get(), sessionWatcherProvider.get(), selfDataSourceProvider.get(), schedulerProvider.get(), gsonProvider.get(), appFeaturesProvider.get());
    }

    public static ScopeSettingsRepository_Factory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ISessionController.Watcher> sessionWatcherProvider,
            javax.inject.Provider<ISelfDataSource> selfDataSourceProvider,
            javax.inject.Provider<ISchedulerProvider> schedulerProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<IAppFeatures> appFeaturesProvider) {
        return new ScopeSettingsRepository_Factory(contextProvider, sessionWatcherProvider, selfDataSourceProvider, schedulerProvider, gsonProvider, appFeaturesProvider);
    }

    /**
     * Bypasses the providers, for callers that already hold the six dependencies.
     */
    public static ScopeSettingsRepository newInstance(Context context,
            ISessionController.Watcher sessionWatcher, ISelfDataSource selfDataSource,
            ISchedulerProvider schedulerProvider, Gson gson, IAppFeatures appFeatures) {
        return new ScopeSettingsRepository(context, sessionWatcher, selfDataSource, schedulerProvider, gson, appFeatures);
    }
}
