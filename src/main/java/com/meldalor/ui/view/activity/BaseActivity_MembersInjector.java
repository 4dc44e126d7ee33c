/*
 * Dagger members injector that fills the viewModel and themeManager fields of a BaseActivity.
 * injectMembers takes one value from each stored provider and hands it to the matching static
 * setter. The injectors of the subclasses in this package also call those static setters, so this
 * class alone decides how the two base fields get written.
 */
package com.meldalor.ui.view.activity;

import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<VM extends IViewModel>
    implements MembersInjector<BaseActivity<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<VM> viewModelProvider, Provider<IThemeManager> themeManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseActivity<VM>> create(
      Provider<VM> viewModelProvider, Provider<IThemeManager> themeManagerProvider) {
    return new BaseActivity_MembersInjector<VM>(viewModelProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<VM> instance) {
    // A provider is queried on every injectMembers call; if it throws, the fields already set stay
    // set and the rest stay unassigned.
    injectViewModel(instance, viewModelProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseActivity.viewModel")
  public static <VM extends IViewModel> void injectViewModel(BaseActivity<VM> instance, VM viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseActivity.themeManager")
  public static <VM extends IViewModel> void injectThemeManager(
      BaseActivity<VM> instance, IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
