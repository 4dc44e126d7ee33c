/*
 * Supplies an IVerificationController.Updater by resolving a verification controller through its
 * Provider and passing it to the module's provideVerificationUpdater via the static proxy method.
 * The constructor and create only store references, so building the factory requests nothing.
 */
package com.meldalor.core.di.module;

import com.meldalor.restriction.domain.controller.IVerificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationControllerModule_ProvideVerificationUpdaterFactory implements Factory<IVerificationController.Updater> {
  private final VerificationControllerModule module;

  private final Provider<IVerificationController> verificationControllerProvider;

  public VerificationControllerModule_ProvideVerificationUpdaterFactory(
      VerificationControllerModule module,
      Provider<IVerificationController> verificationControllerProvider) {
    this.module = module;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  @Override
  public IVerificationController.Updater get() {
    // The controller is requested on every get(), so an error while building it surfaces here,
    // before the module method runs.
    return proxyProvideVerificationUpdater(module, verificationControllerProvider.get());
  }

  public static VerificationControllerModule_ProvideVerificationUpdaterFactory create(
      VerificationControllerModule module,
      Provider<IVerificationController> verificationControllerProvider) {
    return new VerificationControllerModule_ProvideVerificationUpdaterFactory(module, verificationControllerProvider);
  }

  public static IVerificationController.Updater proxyProvideVerificationUpdater(VerificationControllerModule instance,
      IVerificationController controller) {
    // A null Updater from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVerificationUpdater(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
