/*
 * Injects the theme repository and the router into a BaseMVVMFragment. The themeRepository field
 * belongs to the BaseThemedFragment layer, so its write goes through that layer's static injector.
 * Only the router is assigned by this class. Both values are fetched from their providers on each
 * injectMembers call.
 */
package com.solrerix.ui.core.mvvm;

import com.solrerix.data.theme.api.IThemeRepository;
import com.solrerix.ui.core.theme.BaseThemedFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMVVMFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseMVVMFragment<VM>> {
  private final Provider<IThemeRepository> themeRepositoryProvider;

  private final Provider<IRouter> routerProvider;

  public BaseMVVMFragment_MembersInjector(Provider<IThemeRepository> themeRepositoryProvider,
      Provider<IRouter> routerProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseMVVMFragment<VM>> create(
      Provider<IThemeRepository> themeRepositoryProvider, Provider<IRouter> routerProvider) {
    return new BaseMVVMFragment_MembersInjector<VM>(themeRepositoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(BaseMVVMFragment<VM> instance) {
    // The theme repository is written first, through the parent injector, which accepts this
    // instance because BaseMVVMFragment is a BaseThemedFragment.
    BaseThemedFragment_MembersInjector.injectThemeRepository(instance, themeRepositoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static so that other generated injectors can set the router without holding a provider.
   */
  @InjectedFieldSignature("com.solrerix.ui.core.mvvm.BaseMVVMFragment.router")
  public static <VM extends IViewModel> void injectRouter(BaseMVVMFragment<VM> instance,
      IRouter router) {
    instance.router = router;
  }
}
