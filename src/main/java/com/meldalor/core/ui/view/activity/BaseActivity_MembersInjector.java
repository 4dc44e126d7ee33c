/*
 * Fills the two injected fields of a BaseActivity, its view model and theme manager, by taking one
 * value from each stored Provider and writing it through a static setter. The setters are public
 * and static, so other injectors can call them on subclass instances without building a
 * BaseActivity_MembersInjector.
 */
package com.meldalor.core.ui.view.activity;

import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseActivity<VM>> {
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
    // Each get() runs just before its setter. If the view model provider throws, the theme manager
    // field is left as it was.
    injectViewModel(instance, viewModelProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseActivity.viewModel")
  public static <VM extends IViewModel> void injectViewModel(
      BaseActivity<VM> instance, VM viewModel) {
    // Writes straight to the field with no null check, so a null from the provider ends up in
    // viewModel unchanged.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseActivity.themeManager")
  public static <VM extends IViewModel> void injectThemeManager(
      BaseActivity<VM> instance, IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
