/*
 * Supplies IAnalyticController by passing a FirebaseAnalytics instance from its provider into
 * AnalyticControllerModule.provideController. The module and the provider are fixed at
 * construction. Each get call pulls a FirebaseAnalytics and then calls the module, and this
 * factory keeps no cached result.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticControllerModule_ProvideControllerFactory implements Factory<IAnalyticController> {
  private final AnalyticControllerModule module;

  private final Provider<FirebaseAnalytics> firebaseProvider;

  public AnalyticControllerModule_ProvideControllerFactory(AnalyticControllerModule module,
      Provider<FirebaseAnalytics> firebaseProvider) {
    this.module = module;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public IAnalyticController get() {
    // The provider is asked first, so a failure there surfaces before the module method runs.
    return proxyProvideController(module, firebaseProvider.get());
  }

  public static AnalyticControllerModule_ProvideControllerFactory create(AnalyticControllerModule module,
      Provider<FirebaseAnalytics> firebaseProvider) {
    return new AnalyticControllerModule_ProvideControllerFactory(module, firebaseProvider);
  }

  public static IAnalyticController proxyProvideController(AnalyticControllerModule instance,
      FirebaseAnalytics firebase) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // result.
    return Preconditions.checkNotNull(instance.provideController(firebase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
