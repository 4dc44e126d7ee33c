/*
 * Builds the IVerificationController from an Android Context and a FonProvider, each taken from
 * its Provider whenever get() runs. Both are handed to the module's provideVerificationController
 * through the static proxy method. The verification Consumer, Updater and Watcher factories each
 * take an IVerificationController Provider as input. A null from the module is rejected with a
 * NullPointerException.
 */
package com.meldalor.core.di.module;

import android.content.Context;

import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationControllerModule_ProvideVerificationControllerFactory implements Factory<IVerificationController> {
  private final VerificationControllerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FonProvider> providerProvider;

  public VerificationControllerModule_ProvideVerificationControllerFactory(
      VerificationControllerModule module, Provider<Context> contextProvider,
      Provider<FonProvider> providerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public IVerificationController get() {
    // Each call resolves both dependencies again, the context first and then the FonProvider, and
    // asks the module anew. This factory caches nothing, so sharing one controller relies on
    // scoping outside it.
    return proxyProvideVerificationController(module, contextProvider.get(), providerProvider.get());
  }

  public static VerificationControllerModule_ProvideVerificationControllerFactory create(
      VerificationControllerModule module, Provider<Context> contextProvider,
      Provider<FonProvider> providerProvider) {
    return new VerificationControllerModule_ProvideVerificationControllerFactory(module, contextProvider, providerProvider);
  }

  public static IVerificationController proxyProvideVerificationController(
      VerificationControllerModule instance, Context context, FonProvider provider) {
    return Preconditions.checkNotNull(instance.provideVerificationController(context, provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
