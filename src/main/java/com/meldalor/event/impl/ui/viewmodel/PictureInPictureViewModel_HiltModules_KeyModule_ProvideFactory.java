/*
 * Hands the PictureInPictureViewModel key string to the graph. get() and the static provide() both
 * return KeyModule.provide() after a non-null check that throws on null. create() always returns
 * the single instance kept in InstanceHolder, which Java initializes on first use.
 */
package com.meldalor.event.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PictureInPictureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PictureInPictureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PictureInPictureViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PictureInPictureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PictureInPictureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
