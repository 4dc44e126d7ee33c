/*
 * Supplies the ClubsFragment by calling ClubsModule.provideClubsFragment with the Fragment taken
 * from its provider. get() fetches that fragment and delegates to the static provideClubsFragment,
 * which rejects a null result from the module method.
 */
package com.meldalor.feature.club.impl.di.module;

import androidx.fragment.app.Fragment;

import com.meldalor.feature.club.impl.ui.view.ClubsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubsModule_ProvideClubsFragmentFactory implements Factory<ClubsFragment> {
  private final ClubsModule module;

  private final Provider<Fragment> fragmentProvider;

  public ClubsModule_ProvideClubsFragmentFactory(ClubsModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ClubsFragment get() {
    return provideClubsFragment(module, fragmentProvider.get());
  }

  public static ClubsModule_ProvideClubsFragmentFactory create(ClubsModule module,
      Provider<Fragment> fragmentProvider) {
    return new ClubsModule_ProvideClubsFragmentFactory(module, fragmentProvider);
  }

  public static ClubsFragment provideClubsFragment(ClubsModule instance, Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideClubsFragment(fragment));
  }
}
