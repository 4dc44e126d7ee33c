/*
 * Obtains an IPictureInPictureController from ApplicationModule with no other inputs. get()
 * delegates to the static proxy and the factory keeps no result, so every get() call reaches the
 * module method again.
 */
package com.meldalor.di.module;

import com.meldalor.event.domain.pictureinpicture.IPictureInPictureController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePiPControllerFactory implements Factory<IPictureInPictureController> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePiPControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IPictureInPictureController get() {
    return proxyProvidePiPController(module);
  }

  public static ApplicationModule_ProvidePiPControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePiPControllerFactory(module);
  }

  public static IPictureInPictureController proxyProvidePiPController(
      ApplicationModule instance) {
    // A null from providePiPController() is turned into a NullPointerException carrying this
    // message instead of being returned.
    return Preconditions.checkNotNull(
        instance.providePiPController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
