/*
 * Wraps KeyModule.provide() for FavoriteTeamsViewModel as a Dagger Factory of String. create()
 * returns one lazily built shared instance, and get() delegates to the static provide().
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteTeamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteTeamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the @Provides method returns null, this call throws an exception, so the null never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(FavoriteTeamsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FavoriteTeamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteTeamsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
