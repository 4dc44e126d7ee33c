/*
 * A Dagger Factory that builds InAppMessagingController from seven dependencies, each supplied
 * through a Provider. The static create method wraps the providers into a factory instance. Each
 * get call asks every provider for a value and passes the results to newInstance, which calls the
 * controller constructor. Because newInstance always uses new, every get call yields a separate
 * controller.
 */
package com.meldalor.feature.inappmessaging.impl.domain.controller;

import android.content.Context;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.version.api.domain.IVersionsRepositoryRx;
import com.meldalor.feature.inappmessaging.impl.network.IInAppMessagingDataSource;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Turns off unchecked, raw-type, deprecation and field-initialization nullness warnings for the
 * whole class; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class InAppMessagingController_Factory implements Factory<InAppMessagingController> {
  // Only the Provider is kept here, so the Context is fetched at each get call rather than when
  // the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<IVersionsRepositoryRx> versionsRepositoryProvider;

  private final Provider<IInAppMessagingDataSource> inAppMessagingDataSourceProvider;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<Gson> gsonProvider;

  // Stores the seven providers and calls none of them, so building the factory resolves no
  // dependencies.
  public InAppMessagingController_Factory(
      Provider<Context> contextProvider,
      Provider<IVersionsRepositoryRx> versionsRepositoryProvider,
      Provider<IInAppMessagingDataSource> inAppMessagingDataSourceProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.inAppMessagingDataSourceProvider = inAppMessagingDataSourceProvider;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.gsonProvider = gsonProvider;
  }

  // Calls each provider once per call, in constructor-parameter order, and hands all seven results
  // to newInstance.
  @Override
  public InAppMessagingController get() {
    return newInstance(contextProvider.get(), versionsRepositoryProvider.get(), inAppMessagingDataSourceProvider.get(), loyaltyControllerProvider.get(), schedulerProvider.get(), appFeaturesProvider.get(), gsonProvider.get());
  }

  // Static equivalent of the constructor; it takes the same seven providers and returns a factory
  // holding them.
  public static InAppMessagingController_Factory create(
      Provider<Context> contextProvider,
      Provider<IVersionsRepositoryRx> versionsRepositoryProvider,
      Provider<IInAppMessagingDataSource> inAppMessagingDataSourceProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<Gson> gsonProvider) {
    return new InAppMessagingController_Factory(contextProvider, versionsRepositoryProvider, inAppMessagingDataSourceProvider, loyaltyControllerProvider, schedulerProvider, appFeaturesProvider, gsonProvider);
  }

  // Builds the controller from values that are already resolved, bypassing the providers; get
  // delegates here after resolving them.
  public static InAppMessagingController newInstance(Context context,
      IVersionsRepositoryRx versionsRepository, IInAppMessagingDataSource inAppMessagingDataSource,
      ILoyaltyController loyaltyController, ISchedulerProvider schedulerProvider,
      IAppFeatures appFeatures, Gson gson) {
    return new InAppMessagingController(context, versionsRepository, inAppMessagingDataSource, loyaltyController, schedulerProvider, appFeatures, gson);
  }
}
