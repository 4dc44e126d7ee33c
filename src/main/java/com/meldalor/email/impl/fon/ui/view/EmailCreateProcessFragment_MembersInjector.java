/*
 * Fills the dependency fields of an email-creation fragment from six Dagger providers.
 * injectMembers asks each provider for one value in a fixed order. The four fields shared with the
 * base fragment (view model, app meta info, theme manager, router) are set through
 * BaseFragment_MembersInjector. The intent handler and the scopes provider are then written
 * straight into this fragment's own fields. The injector keeps the providers rather than their
 * values, so every injectMembers call asks them again, and each binding's scope decides whether
 * that returns a new object or a shared one.
 */
package com.meldalor.email.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.email.impl.fon.ui.viewmodel.IEmailCreateProcessViewModel;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class EmailCreateProcessFragment_MembersInjector implements MembersInjector<EmailCreateProcessFragment> {
  private final Provider<IEmailCreateProcessViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Feeds the rxScopeProvider field, which takes its value from the binding qualified as
   * "fragment_scopes_provider", so an unqualified IScopesProvider binding is not used here.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  public EmailCreateProcessFragment_MembersInjector(Provider<IEmailCreateProcessViewModel> viewModelProvider, Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IScopesProvider> rxScopeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  /**
   * Only stores the six providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<EmailCreateProcessFragment> create(
      Provider<IEmailCreateProcessViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    return new EmailCreateProcessFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, intentHandlerProvider, rxScopeProvider);
  }

  @Override
  public void injectMembers(EmailCreateProcessFragment instance) {
    // Each provider's get() is called once per injection in this order. If one throws, the fields
    // after it stay unset, so a failing theme manager binding leaves the router, intent handler
    // and scopes provider empty.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
  }

  /**
   * Assigns the field directly, so intentHandler must be visible from this package. The signature
   * annotation names the exact field being set.
   */
  @InjectedFieldSignature("com.meldalor.email.impl.fon.ui.view.EmailCreateProcessFragment.intentHandler")
  public static void injectIntentHandler(EmailCreateProcessFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * The qualifier repeats the one on the target field, so callers of this helper must pass the
   * "fragment_scopes_provider" instance.
   */
  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.email.impl.fon.ui.view.EmailCreateProcessFragment.rxScopeProvider")
  public static void injectRxScopeProvider(EmailCreateProcessFragment instance,
      IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }
}
