/*
 * Supplies the class-name key from KeyModule to Dagger as a Factory of String. create always
 * returns the one instance held by a nested holder class. get and provide both call
 * KeyModule.provide, and Preconditions throws if that result is null.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QuickGamesNativeLobbyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuickGamesNativeLobbyViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuickGamesNativeLobbyViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialised, and INSTANCE created, only on the first call to create.
  private static final class InstanceHolder {
    private static final QuickGamesNativeLobbyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickGamesNativeLobbyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
