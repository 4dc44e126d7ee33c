/*
 * Fills a WithdrawalTicketFragment's injected fields from six Providers held since construction.
 * injectMembers first sets the four fields the base fragment declares, through
 * BaseFragment_MembersInjector, then this fragment's own date format factory and intent handler.
 * It calls get on each provider once per injection, so whether an instance is shared or new is
 * decided by the provider, not here. The two static methods each assign one field and can be
 * called on their own.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WithdrawalTicketFragment_MembersInjector implements
    MembersInjector<WithdrawalTicketFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for its instances
   * again.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public WithdrawalTicketFragment_MembersInjector(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<WithdrawalTicketFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new WithdrawalTicketFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, dateFormatFactoryProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(WithdrawalTicketFragment instance) {
    // Base-class fields are set before this fragment's own, in a fixed order, one get call each.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * The annotation names the target field by its full name; the direct assignment below needs that
   * field to be non-private.
   */
  @InjectedFieldSignature("com.meldalor.withdrawaltickets.impl.fon.ui.view.WithdrawalTicketFragment.dateFormatFactory")
  public static void injectDateFormatFactory(WithdrawalTicketFragment instance,
      IDateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }

  /**
   * Assigns the intent handler as given, with no check for null.
   */
  @InjectedFieldSignature("com.meldalor.withdrawaltickets.impl.fon.ui.view.WithdrawalTicketFragment.intentHandler")
  public static void injectIntentHandler(WithdrawalTicketFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
