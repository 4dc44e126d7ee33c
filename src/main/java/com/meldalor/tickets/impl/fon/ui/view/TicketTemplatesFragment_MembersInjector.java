/*
 * Fills the injectable fields of a TicketTemplatesFragment that already exists, for Dagger. The
 * constructor stores six Providers. injectMembers reads each one once and assigns the results. The
 * four inherited base-fragment fields are set through BaseFragment_MembersInjector, then the clock
 * and intent handler declared on the fragment itself are set through the static methods below.
 * Unlike the TicketFragment injector, this one injects no feature flags, so that field is not set
 * here.
 */
package com.meldalor.tickets.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketTemplatesFragment_MembersInjector implements MembersInjector<TicketTemplatesFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The argument order puts clock before intent handler, matching the order of assignment in
   * injectMembers.
   */
  public TicketTemplatesFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IClock> clockProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.clockProvider = clockProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<TicketTemplatesFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IClock> clockProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new TicketTemplatesFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, clockProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(TicketTemplatesFragment instance) {
    // The base-fragment fields come first. Each provider is read on every call, so a repeated
    // injection overwrites all six fields with new provider results.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectClock(instance, clockProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Writes the clock field by direct assignment. The annotation records the field's qualified
   * name, and the field must not be private.
   */
  @InjectedFieldSignature("com.meldalor.tickets.impl.fon.ui.view.TicketTemplatesFragment.clock")
  public static void injectClock(TicketTemplatesFragment instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * Writes the intent handler the same way. It is set last, so it is available only once injection
   * has finished.
   */
  @InjectedFieldSignature("com.meldalor.tickets.impl.fon.ui.view.TicketTemplatesFragment.intentHandler")
  public static void injectIntentHandler(TicketTemplatesFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
