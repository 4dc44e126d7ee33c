/*
 * Builds an IAnalyticController from a FirebaseAnalytics instance through
 * AnalyticControllerModule.provideController. get() resolves the firebase provider on each call
 * and hands the value to the static proxy. The proxy invokes the module and throws
 * NullPointerException with the fixed message if the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticControllerModule_ProvideControllerFactory implements Factory<IAnalyticController> {
  private final AnalyticControllerModule module;

  /**
   * This is resolved inside get(), so the FirebaseAnalytics dependency is not obtained until a
   * controller is requested.
   */
  private final Provider<FirebaseAnalytics> firebaseProvider;

  public AnalyticControllerModule_ProvideControllerFactory(AnalyticControllerModule module,
      Provider<FirebaseAnalytics> firebaseProvider) {
    this.module = module;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public IAnalyticController get() {
    return proxyProvideController(module, firebaseProvider.get());
  }

  public static AnalyticControllerModule_ProvideControllerFactory create(
      AnalyticControllerModule module, Provider<FirebaseAnalytics> firebaseProvider) {
    return new AnalyticControllerModule_ProvideControllerFactory(module, firebaseProvider);
  }

  /**
   * Callers that already hold a FirebaseAnalytics can use this without a factory. The firebase
   * argument is passed through unchecked.
   */
  public static IAnalyticController proxyProvideController(AnalyticControllerModule instance,
      FirebaseAnalytics firebase) {
    return Preconditions.checkNotNull(
        instance.provideController(firebase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
