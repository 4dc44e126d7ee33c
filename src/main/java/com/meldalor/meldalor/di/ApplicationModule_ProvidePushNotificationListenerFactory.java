/*
 * Builds the PushNotificationListener for the Dagger graph from eight dependencies: the app
 * context, subscription data source, navigation pending-intent factory, an OkHttpClient.Builder,
 * app meta info, app feature flags, a URL formatter and a Gson instance. Each provider is held
 * unresolved until get() runs. get() then resolves all eight and passes them, in the same order,
 * to ApplicationModule's providePushNotificationListener through the static helper, which rejects
 * a null result. Nothing is cached in this class, so every get() calls the module method again.
 */
package com.meldalor.meldalor.di;

import android.content.Context;

import com.solrerix.service.PushNotificationListener;
import com.solrerix.ui.core.common.formatter.IUrlFormatter;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.navigation.api.INavigationPendingIntentFactory;
import com.meldalor.subscription.api.network.ISubscriptionDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvidePushNotificationListenerFactory implements Factory<PushNotificationListener> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<ISubscriptionDataSource> subscriptionDataSourceProvider;

  private final Provider<INavigationPendingIntentFactory> navigationPendingIntentFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers only and resolves none of them, so building the factory does not by
   * itself cause any dependency to be created.
   */
  public ApplicationModule_ProvidePushNotificationListenerFactory(ApplicationModule module,
      Provider<Context> appContextProvider,
      Provider<ISubscriptionDataSource> subscriptionDataSourceProvider,
      Provider<INavigationPendingIntentFactory> navigationPendingIntentFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IUrlFormatter> urlFormatterProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.subscriptionDataSourceProvider = subscriptionDataSourceProvider;
    this.navigationPendingIntentFactoryProvider = navigationPendingIntentFactoryProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.urlFormatterProvider = urlFormatterProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushNotificationListener get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order.
    // If one throws, the ones after it are never called and no listener is built.
    return providePushNotificationListener(module, appContextProvider.get(), subscriptionDataSourceProvider.get(), navigationPendingIntentFactoryProvider.get(), okHttpBuilderProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), urlFormatterProvider.get(), gsonProvider.get());
  }

  /**
   * Same as the constructor; takes the module plus the eight providers in the order get() later
   * resolves them.
   */
  public static ApplicationModule_ProvidePushNotificationListenerFactory create(
      ApplicationModule module, Provider<Context> appContextProvider,
      Provider<ISubscriptionDataSource> subscriptionDataSourceProvider,
      Provider<INavigationPendingIntentFactory> navigationPendingIntentFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IUrlFormatter> urlFormatterProvider, Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvidePushNotificationListenerFactory(module, appContextProvider, subscriptionDataSourceProvider, navigationPendingIntentFactoryProvider, okHttpBuilderProvider, appMetaInfoProvider, appFeaturesProvider, urlFormatterProvider, gsonProvider);
  }

  /**
   * Lets a caller that already holds the eight values skip the providers. The module's result is
   * still null-checked, and a null throws NullPointerException.
   */
  public static PushNotificationListener providePushNotificationListener(ApplicationModule instance,
      Context appContext, ISubscriptionDataSource subscriptionDataSource,
      INavigationPendingIntentFactory navigationPendingIntentFactory,
      OkHttpClient.Builder okHttpBuilder, IAppMetaInfo appMetaInfo, IAppFeatures appFeatures,
      IUrlFormatter urlFormatter, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationListener(appContext, subscriptionDataSource, navigationPendingIntentFactory, okHttpBuilder, appMetaInfo, appFeatures, urlFormatter, gson));
  }
}
