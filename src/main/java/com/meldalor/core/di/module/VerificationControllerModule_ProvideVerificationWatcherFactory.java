/*
 * Supplies an IVerificationController.Watcher by taking a verification controller from its
 * Provider and passing it to the module's provideVerificationWatcher through the static proxy
 * method. Callers that already hold a controller can call the proxy method directly and skip the
 * Provider.
 */
package com.meldalor.core.di.module;

import com.meldalor.restriction.domain.controller.IVerificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationControllerModule_ProvideVerificationWatcherFactory implements Factory<IVerificationController.Watcher> {
  private final VerificationControllerModule module;

  private final Provider<IVerificationController> verificationControllerProvider;

  public VerificationControllerModule_ProvideVerificationWatcherFactory(
      VerificationControllerModule module,
      Provider<IVerificationController> verificationControllerProvider) {
    this.module = module;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  @Override
  public IVerificationController.Watcher get() {
    // Each call requests the controller again, so reusing one controller depends on how that
    // Provider is scoped.
    return proxyProvideVerificationWatcher(module, verificationControllerProvider.get());
  }

  public static VerificationControllerModule_ProvideVerificationWatcherFactory create(
      VerificationControllerModule module,
      Provider<IVerificationController> verificationControllerProvider) {
    return new VerificationControllerModule_ProvideVerificationWatcherFactory(module, verificationControllerProvider);
  }

  public static IVerificationController.Watcher proxyProvideVerificationWatcher(VerificationControllerModule instance,
      IVerificationController controller) {
    // checkNotNull turns a null Watcher from the module into a NullPointerException that carries
    // this message.
    return Preconditions.checkNotNull(instance.provideVerificationWatcher(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
