/*
 * Exposes the module's watcher under the wildcard type Watcher<?, ?>, so consumers that do not
 * name the concrete status types can still receive one. Like the typed watcher factory, each get()
 * pulls a fresh controller from the provider and calls the module again, caching nothing.
 */
package com.meldalor.ident.impl.ru.di.module;

import com.meldalor.ident.api.domain.controller.IVerificationController;
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus;
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationControllerModule_ProvideVerificationWatcherFactory implements Factory<IVerificationController.Watcher<?, ?>> {
  private final VerificationControllerModule module;

  /**
   * The input keeps its concrete VerificationStatus and VerificationProcessStatus types. Only the
   * returned watcher's type parameters are hidden from callers.
   */
  private final Provider<IVerificationController<VerificationStatus, VerificationProcessStatus>> verificationControllerProvider;

  public VerificationControllerModule_ProvideVerificationWatcherFactory(
      VerificationControllerModule module,
      Provider<IVerificationController<VerificationStatus, VerificationProcessStatus>> verificationControllerProvider) {
    this.module = module;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  @Override
  public IVerificationController.Watcher<?, ?> get() {
    return provideVerificationWatcher(module, verificationControllerProvider.get());
  }

  public static VerificationControllerModule_ProvideVerificationWatcherFactory create(
      VerificationControllerModule module,
      Provider<IVerificationController<VerificationStatus, VerificationProcessStatus>> verificationControllerProvider) {
    return new VerificationControllerModule_ProvideVerificationWatcherFactory(module, verificationControllerProvider);
  }

  public static IVerificationController.Watcher<?, ?> provideVerificationWatcher(
      VerificationControllerModule instance,
      IVerificationController<VerificationStatus, VerificationProcessStatus> verificationController) {
    // A null from provideVerificationWatcher is rejected here with a NullPointerException, which
    // keeps the wildcard binding non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationWatcher(verificationController));
  }
}
