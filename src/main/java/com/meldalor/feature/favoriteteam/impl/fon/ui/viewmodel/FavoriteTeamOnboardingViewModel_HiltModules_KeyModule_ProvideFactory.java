/*
 * Exposes the onboarding view model's key string from KeyModule.provide() as a Dagger Factory of
 * String. create() returns one shared factory instance, and get() delegates to the static
 * provide().
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteTeamOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteTeamOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws at once if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(FavoriteTeamOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FavoriteTeamOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteTeamOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
