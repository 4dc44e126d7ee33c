/*
 * Supplies IIntentReceiver by calling IntentReceiverModule.provideIntentReceiver with an intent
 * handler, a router, the application and the app features. get() resolves the four providers once
 * per call. It passes them, together with the fixed module, to the static provideIntentReceiver,
 * which rejects a null result. The intent handler arrives through its own provider, so this
 * receiver is built on whatever IIntentHandler the graph binds at that time.
 */
package com.meldalor.navigation.commons.di;

import android.app.Application;

import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.navigation.api.domain.IIntentReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntentReceiverModule_ProvideIntentReceiverFactory implements Factory<IIntentReceiver> {
  /**
   * Fixed for the factory's lifetime; every get() call passes this same object.
   */
  private final IntentReceiverModule module;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<Application> contextProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public IntentReceiverModule_ProvideIntentReceiverFactory(IntentReceiverModule module,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IRouter> routerProvider,
      Provider<Application> contextProvider, Provider<IAppFeatures> appFeaturesProvider) {
    this.module = module;
    this.intentHandlerProvider = intentHandlerProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Each call resolves all four providers anew and asks the module for a new receiver; nothing is
   * cached here.
   */
  @Override
  public IIntentReceiver get() {
    return provideIntentReceiver(module, intentHandlerProvider.get(), routerProvider.get(), contextProvider.get(), appFeaturesProvider.get());
  }

  public static IntentReceiverModule_ProvideIntentReceiverFactory create(
      IntentReceiverModule module, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IRouter> routerProvider, Provider<Application> contextProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new IntentReceiverModule_ProvideIntentReceiverFactory(module, intentHandlerProvider, routerProvider, contextProvider, appFeaturesProvider);
  }

  /**
   * Static so that already resolved dependencies can be turned into a receiver without a factory
   * instance.
   */
  public static IIntentReceiver provideIntentReceiver(IntentReceiverModule instance,
      IIntentHandler intentHandler, IRouter router, Application context,
      IAppFeatures appFeatures) {
    // Arguments follow the provider order: handler, router, context, then features. A null from
    // the module ends in a NullPointerException instead of a null receiver.
    return Preconditions.checkNotNullFromProvides(instance.provideIntentReceiver(intentHandler, router, context, appFeatures));
  }
}
