/*
 * Supplies an IPictureInPictureController from ApplicationModule.providePiPController, which needs
 * no inputs, so only the module is stored.
 */
package com.meldalor.application.di.module;

import com.meldalor.event.domain.pictureinpicture.IPictureInPictureController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvidePiPControllerFactory implements Factory<IPictureInPictureController> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePiPControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IPictureInPictureController get() {
    // Each call runs the module method again, so whether the same controller comes back depends on
    // that method alone.
    return proxyProvidePiPController(module);
  }

  public static ApplicationModule_ProvidePiPControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePiPControllerFactory(module);
  }

  public static IPictureInPictureController proxyProvidePiPController(ApplicationModule instance) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePiPController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
