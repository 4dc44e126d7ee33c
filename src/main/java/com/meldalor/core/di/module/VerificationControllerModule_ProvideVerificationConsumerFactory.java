/*
 * Supplies an IVerificationController.Consumer by resolving a verification controller through its
 * Provider and passing it to the module's provideVerificationConsumer via the static proxy method.
 * The Updater and Watcher factories beside it derive their views from the same
 * IVerificationController type. The controller itself comes from the module's
 * provideVerificationController.
 */
package com.meldalor.core.di.module;

import com.meldalor.restriction.domain.controller.IVerificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationControllerModule_ProvideVerificationConsumerFactory implements Factory<IVerificationController.Consumer> {
  private final VerificationControllerModule module;

  private final Provider<IVerificationController> verificationControllerProvider;

  public VerificationControllerModule_ProvideVerificationConsumerFactory(
      VerificationControllerModule module,
      Provider<IVerificationController> verificationControllerProvider) {
    this.module = module;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  @Override
  public IVerificationController.Consumer get() {
    return proxyProvideVerificationConsumer(module, verificationControllerProvider.get());
  }

  public static VerificationControllerModule_ProvideVerificationConsumerFactory create(
      VerificationControllerModule module,
      Provider<IVerificationController> verificationControllerProvider) {
    return new VerificationControllerModule_ProvideVerificationConsumerFactory(module, verificationControllerProvider);
  }

  public static IVerificationController.Consumer proxyProvideVerificationConsumer(VerificationControllerModule instance,
      IVerificationController controller) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // injected consumers are never null.
    return Preconditions.checkNotNull(instance.provideVerificationConsumer(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
