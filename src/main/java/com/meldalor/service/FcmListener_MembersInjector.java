/*
 * Fills four fields of an FcmListener from providers stored at construction: a FonProvider, a
 * config data source, an analytics controller and an OkHttpClient.Builder. injectMembers calls
 * get() on each provider once, in that order, and passes the result to a matching public static
 * setter that writes the field directly. The setters can also be called on their own to set a
 * single field.
 */
package com.meldalor.service;

import com.meldalor.core.domain.datasource.IConfigDataSource;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.sdk.FonProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FcmListener_MembersInjector implements MembersInjector<FcmListener> {

    private final Provider<FonProvider> providerProvider;
    private final Provider<IConfigDataSource> configDataSourceProvider;
    private final Provider<IAnalyticController> analyticsControllerProvider;
    private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    /**
     * Keeps the providers without calling them or checking them for null, so constructing the
     * injector does nothing beyond storing these references.
     */
    public FcmListener_MembersInjector(
            final Provider<FonProvider> providerProvider,
            final Provider<IConfigDataSource> configDataSourceProvider,
            final Provider<IAnalyticController> analyticsControllerProvider,
            final Provider<OkHttpClient.Builder> okHttpBuilderProvider
    ) {
        this.providerProvider = providerProvider;
        this.configDataSourceProvider = configDataSourceProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
    }

    public static MembersInjector<FcmListener> create(
            final Provider<FonProvider> providerProvider,
            final Provider<IConfigDataSource> configDataSourceProvider,
            final Provider<IAnalyticController> analyticsControllerProvider,
            final Provider<OkHttpClient.Builder> okHttpBuilderProvider
    ) {
        return new FcmListener_MembersInjector(
                providerProvider,
                configDataSourceProvider,
                analyticsControllerProvider,
                okHttpBuilderProvider
        );
    }

    /**
     * Runs the four setters in a fixed order. A provider that throws aborts the rest, so the
     * fields later in the sequence keep whatever they held before.
     */
    @Override
    public void injectMembers(final FcmListener instance) {
        injectProvider(instance, this.providerProvider.get());
        injectConfigDataSource(instance, this.configDataSourceProvider.get());
        injectAnalyticsController(instance, this.analyticsControllerProvider.get());
        injectOkHttpBuilder(instance, this.okHttpBuilderProvider.get());
    }

    public static void injectProvider(final FcmListener instance, final FonProvider provider) {
        instance.provider = provider;
    }

    public static void injectConfigDataSource(
            final FcmListener instance,
            final IConfigDataSource configDataSource
    ) {
        instance.configDataSource = configDataSource;
    }

    public static void injectAnalyticsController(
            final FcmListener instance,
            final IAnalyticController analyticsController
    ) {
        instance.analyticsController = analyticsController;
    }

    /**
     * The field receives the Builder object the provider returns, not a built OkHttpClient.
     */
    public static void injectOkHttpBuilder(final FcmListener instance, final OkHttpClient.Builder okHttpBuilder) {
        instance.okHttpBuilder = okHttpBuilder;
    }
}
