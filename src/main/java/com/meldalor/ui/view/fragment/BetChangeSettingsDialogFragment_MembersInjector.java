/*
 * Injects only a view model into a BetChangeSettingsDialogFragment, pulling it from a stored
 * Provider each time injectMembers runs.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.ui.viewmodel.contract.IBetSettingsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetChangeSettingsDialogFragment_MembersInjector implements MembersInjector<BetChangeSettingsDialogFragment> {
  private final Provider<IBetSettingsViewModel> viewModelProvider;

  public BetChangeSettingsDialogFragment_MembersInjector(
      Provider<IBetSettingsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BetChangeSettingsDialogFragment> create(
      Provider<IBetSettingsViewModel> viewModelProvider) {
    return new BetChangeSettingsDialogFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BetChangeSettingsDialogFragment instance) {
    // Unlike the fragment injectors above, this passes the view model through
    // BaseDialogFragment_MembersInjector, and no other member is set.
    BaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
