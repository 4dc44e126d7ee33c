/*
 * Fills the fields of a PasswordChangeOrchestratorFragment from five providers. injectMembers
 * first fills the view model, app meta info, theme manager and router through
 * BaseFragment_MembersInjector, which writes the fields the base fragment declares. It then
 * assigns the fragment's own DispatchingAndroidInjector, which the orchestrator can use to inject
 * the fragments it hosts. Every injectMembers call asks each provider again instead of caching
 * values in this object.
 */
package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PasswordChangeOrchestratorFragment_MembersInjector implements MembersInjector<PasswordChangeOrchestratorFragment> {
  private final Provider<IPasswordChangeOrchestratorViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  /**
   * Supplies the injector that dispatches member injection to child Android objects by their
   * class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PasswordChangeOrchestratorFragment_MembersInjector(
      Provider<IPasswordChangeOrchestratorViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, so the component can build the
   * injector without naming the constructor.
   */
  public static MembersInjector<PasswordChangeOrchestratorFragment> create(
      Provider<IPasswordChangeOrchestratorViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PasswordChangeOrchestratorFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, androidInjectorProvider);
  }

  /**
   * The values are passed on exactly as the providers return them, with no null check here.
   */
  @Override
  public void injectMembers(PasswordChangeOrchestratorFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Writes the field directly, so PasswordChangeOrchestratorFragment must keep androidInjector
   * non-private and in this package.
   */
  @InjectedFieldSignature("com.meldalor.passwordchange.impl.fon.ui.view.orchestrator.PasswordChangeOrchestratorFragment.androidInjector")
  public static void injectAndroidInjector(PasswordChangeOrchestratorFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
