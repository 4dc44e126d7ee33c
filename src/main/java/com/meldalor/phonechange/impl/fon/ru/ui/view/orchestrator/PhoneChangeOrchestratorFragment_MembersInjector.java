/*
 * Fills the dependency fields of PhoneChangeOrchestratorFragment. injectMembers resolves each
 * stored provider and assigns the view model, app meta info, theme manager and router through
 * BaseFragment_MembersInjector's static setters, then sets the fragment's own androidInjector
 * field last. None of these fields is set until injectMembers runs, so the fragment must not read
 * them before injection.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.view.orchestrator;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PhoneChangeOrchestratorFragment_MembersInjector implements MembersInjector<PhoneChangeOrchestratorFragment> {
  private final Provider<IPhoneChangeOrchestratorViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  /**
   * The type argument is Object, so the fragment can hand any instance to this injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PhoneChangeOrchestratorFragment_MembersInjector(
      Provider<IPhoneChangeOrchestratorViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<PhoneChangeOrchestratorFragment> create(
      Provider<IPhoneChangeOrchestratorViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PhoneChangeOrchestratorFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, androidInjectorProvider);
  }

  /**
   * get is called once on every provider per injection, so an unscoped binding produces fresh
   * objects each time a fragment is injected.
   */
  @Override
  public void injectMembers(PhoneChangeOrchestratorFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * The annotation names the target field. The assignment writes androidInjector directly, so that
   * field must stay accessible from this package.
   */
  @InjectedFieldSignature("com.meldalor.phonechange.impl.fon.ru.ui.view.orchestrator.PhoneChangeOrchestratorFragment.androidInjector")
  public static void injectAndroidInjector(PhoneChangeOrchestratorFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
