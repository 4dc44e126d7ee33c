/*
 * Fills an email orchestrator fragment's fields from five Dagger providers. The view model, app
 * meta info, theme manager and router go through BaseFragment_MembersInjector. A
 * DispatchingAndroidInjector is then written into the fragment's androidInjector field. The
 * fragment can use that dispatcher to inject objects it hosts, with each class mapped to its own
 * registered injector factory.
 */
package com.meldalor.email.impl.fon.ui.view.orchestrator;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.IEmailOrchestratorViewModel;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EmailOrchestratorFragment_MembersInjector implements MembersInjector<EmailOrchestratorFragment> {
  private final Provider<IEmailOrchestratorViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  /**
   * Typed over Object so the dispatcher accepts instances of any class, not only fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public EmailOrchestratorFragment_MembersInjector(
      Provider<IEmailOrchestratorViewModel> viewModelProvider,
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
   * Stores the providers only; nothing is resolved until injectMembers.
   */
  public static MembersInjector<EmailOrchestratorFragment> create(
      Provider<IEmailOrchestratorViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new EmailOrchestratorFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(EmailOrchestratorFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // Runs after the base fields are set. If an earlier provider throws, androidInjector is never
    // assigned.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Direct assignment, so androidInjector must be visible from this package. The annotation names
   * the target field.
   */
  @InjectedFieldSignature("com.meldalor.email.impl.fon.ui.view.orchestrator.EmailOrchestratorFragment.androidInjector")
  public static void injectAndroidInjector(EmailOrchestratorFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
