/*
 * Fills the view model and theme manager of a BasePinCodeActivity by delegating to
 * BaseActivity_MembersInjector, taking each value from its provider at injection time. The class
 * is generic in VM, so one injector works for any IBasePinCodeViewModel subtype.
 */
package com.meldalor.pinsettings.ui.view;

import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.view.activity.BaseActivity_MembersInjector;
import com.meldalor.pinsettings.ui.viewmodel.IBasePinCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePinCodeActivity_MembersInjector<VM extends IBasePinCodeViewModel>
    implements MembersInjector<BasePinCodeActivity<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public BasePinCodeActivity_MembersInjector(
      Provider<VM> viewModelProvider, Provider<IThemeManager> themeManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static <VM extends IBasePinCodeViewModel> MembersInjector<BasePinCodeActivity<VM>> create(
      Provider<VM> viewModelProvider, Provider<IThemeManager> themeManagerProvider) {
    return new BasePinCodeActivity_MembersInjector<VM>(viewModelProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(BasePinCodeActivity<VM> instance) {
    // The view model is set before the theme manager. Both setters belong to the base activity, so
    // this class writes no field of its own.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
  }
}
