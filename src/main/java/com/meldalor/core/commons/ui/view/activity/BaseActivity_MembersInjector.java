/*
 * Sets the viewModel and themeManager fields on a BaseActivity instance. injectMembers resolves
 * each from its provider and assigns it through a static method for that field. Unlike the
 * BaseActivity2 injector, this one injects the view model itself, typed by the activity's VM
 * parameter.
 */
package com.meldalor.core.commons.ui.view.activity;

import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseActivity<VM>> {
  /**
   * A Provider of VM, so the concrete view model bound for the activity's type argument is
   * supplied here.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public BaseActivity_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseActivity<VM>> create(
      Provider<VM> viewModelProvider, Provider<IThemeManager> themeManagerProvider) {
    return new BaseActivity_MembersInjector<VM>(viewModelProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<VM> instance) {
    // The view model is assigned before the theme manager, and both providers are queried at
    // injection time rather than when the injector is created.
    injectViewModel(instance, viewModelProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.commons.ui.view.activity.BaseActivity.viewModel")
  public static <VM extends IViewModel> void injectViewModel(BaseActivity<VM> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.meldalor.core.commons.ui.view.activity.BaseActivity.themeManager")
  public static <VM extends IViewModel> void injectThemeManager(BaseActivity<VM> instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
