/*
 * Fills the dependency fields of the send-code email fragment from six Dagger providers.
 * injectMembers sets the base-fragment fields first through BaseFragment_MembersInjector: a view
 * model typed as IEmailSendCodeViewModel, app meta info, theme manager and router. It then writes
 * the intent handler and the qualified scopes provider into the fragment's own fields. Providers,
 * not values, are held, so each injection resolves them again according to their bindings' scopes.
 */
package com.meldalor.email.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.email.impl.fon.ui.viewmodel.IEmailSendCodeViewModel;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class EmailSendCodeFragment_MembersInjector implements MembersInjector<EmailSendCodeFragment> {
  private final Provider<IEmailSendCodeViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Stands for the binding qualified as "fragment_scopes_provider", matching the qualifier on
   * injectRxScopeProvider.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  public EmailSendCodeFragment_MembersInjector(Provider<IEmailSendCodeViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  /**
   * Builds the injector without calling any provider; resolution happens later, per injectMembers
   * call.
   */
  public static MembersInjector<EmailSendCodeFragment> create(
      Provider<IEmailSendCodeViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    return new EmailSendCodeFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, intentHandlerProvider, rxScopeProvider);
  }

  @Override
  public void injectMembers(EmailSendCodeFragment instance) {
    // The order fixes when each provider runs. An exception from any get() aborts the rest,
    // leaving the later fields null on the fragment.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
  }

  /**
   * Plain field write, which requires intentHandler to be accessible within this package. The
   * annotation records which field it targets.
   */
  @InjectedFieldSignature("com.meldalor.email.impl.fon.ui.view.EmailSendCodeFragment.intentHandler")
  public static void injectIntentHandler(EmailSendCodeFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Callers must pass the IScopesProvider bound under "fragment_scopes_provider", the same
   * qualifier the field carries.
   */
  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.email.impl.fon.ui.view.EmailSendCodeFragment.rxScopeProvider")
  public static void injectRxScopeProvider(EmailSendCodeFragment instance,
      IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }
}
