/*
 * Supplies an IClubResultViewModel by calling ClubsResultModule.providesClubsResultViewModel with
 * no arguments, through either get or the static proxy. Both paths reject a null result.
 */
package com.meldalor.di.module;

import com.meldalor.ui.viewmodel.contract.IClubResultViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubsResultModule_ProvidesClubsResultViewModelFactory implements Factory<IClubResultViewModel> {
  private final ClubsResultModule module;

  public ClubsResultModule_ProvidesClubsResultViewModelFactory(ClubsResultModule module) {
    this.module = module;
  }

  @Override
  public IClubResultViewModel get() {
    // Nothing is resolved first. Each call invokes the module again, and a null return throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesClubsResultViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClubsResultModule_ProvidesClubsResultViewModelFactory create(ClubsResultModule module) {
    return new ClubsResultModule_ProvidesClubsResultViewModelFactory(module);
  }

  /** Proxies {@link ClubsResultModule#providesClubsResultViewModel()}. */
  public static IClubResultViewModel proxyProvidesClubsResultViewModel(ClubsResultModule instance) {
    // Same check as get, for a caller that already holds the module instance.
    return Preconditions.checkNotNull(instance.providesClubsResultViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
