/*
 * Supplies a typed verification watcher on demand: it pulls a controller from its provider and
 * hands it to the module's provideVerificationWatcherCertain method. get() looks up the controller
 * again on every call and keeps no result, so whether a watcher is ever reused depends on the
 * provider and the module, not on this factory. The static create and provide methods let a
 * component build the factory, or call the module directly without one.
 */
package com.meldalor.ident.impl.ru.di.module;

import com.meldalor.ident.api.domain.controller.IVerificationController;
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus;
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationControllerModule_ProvideVerificationWatcherCertainFactory implements Factory<IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>> {
  private final VerificationControllerModule module;

  /**
   * Read only inside get(), so the controller is fetched when a watcher is requested rather than
   * when the factory is constructed.
   */
  private final Provider<IVerificationController<VerificationStatus, VerificationProcessStatus>> verificationControllerProvider;

  public VerificationControllerModule_ProvideVerificationWatcherCertainFactory(
      VerificationControllerModule module,
      Provider<IVerificationController<VerificationStatus, VerificationProcessStatus>> verificationControllerProvider) {
    this.module = module;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  @Override
  public IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus> get() {
    return provideVerificationWatcherCertain(module, verificationControllerProvider.get());
  }

  public static VerificationControllerModule_ProvideVerificationWatcherCertainFactory create(
      VerificationControllerModule module,
      Provider<IVerificationController<VerificationStatus, VerificationProcessStatus>> verificationControllerProvider) {
    return new VerificationControllerModule_ProvideVerificationWatcherCertainFactory(module, verificationControllerProvider);
  }

  public static IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus> provideVerificationWatcherCertain(
      VerificationControllerModule instance,
      IVerificationController<VerificationStatus, VerificationProcessStatus> verificationController) {
    // If the module method returns null, this throws a NullPointerException, so injection sites
    // never receive a null watcher.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationWatcherCertain(verificationController));
  }
}
