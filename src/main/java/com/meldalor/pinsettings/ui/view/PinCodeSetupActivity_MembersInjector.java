/*
 * Fills the view model and theme manager of a PinCodeSetupActivity through
 * BaseActivity_MembersInjector. The view model is typed as IPinCodeSetupViewModel rather than as a
 * type parameter.
 */
package com.meldalor.pinsettings.ui.view;

import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.view.activity.BaseActivity_MembersInjector;
import com.meldalor.pinsettings.ui.viewmodel.IPinCodeSetupViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinCodeSetupActivity_MembersInjector implements MembersInjector<PinCodeSetupActivity> {
  private final Provider<IPinCodeSetupViewModel> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public PinCodeSetupActivity_MembersInjector(
      Provider<IPinCodeSetupViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<PinCodeSetupActivity> create(
      Provider<IPinCodeSetupViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider) {
    return new PinCodeSetupActivity_MembersInjector(viewModelProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(PinCodeSetupActivity instance) {
    // Each injectMembers call reads both providers once. Whether activities share a view model
    // therefore depends only on how viewModelProvider scopes the values it returns.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
  }
}
