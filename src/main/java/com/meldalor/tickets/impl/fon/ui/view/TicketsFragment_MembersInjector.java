/*
 * Fills the injectable fields of a TicketsFragment that already exists, for Dagger. The
 * constructor stores seven Providers. injectMembers reads each one once, in a fixed order. It
 * first sets the four inherited base-fragment fields through BaseFragment_MembersInjector. It then
 * sets the fragment's own session watcher, restriction widget agent and intent handler through the
 * static methods below. The fragment can rely on these fields only after injectMembers has
 * returned.
 */
package com.meldalor.tickets.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * Provides the Watcher type nested in ISessionController, not the controller itself, so the
   * fragment gets only what that nested type exposes.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The constructor order follows injectMembers: the four base-fragment providers, then the
   * session watcher, restriction agent and intent handler.
   */
  public TicketsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<TicketsFragment> create(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new TicketsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, sessionWatcherProvider, restrictionAgentProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(TicketsFragment instance) {
    // The inherited fields are filled before the subclass fields. All seven providers are read on
    // each call, so injecting the same fragment again replaces every field with a new provider
    // result.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // Session watcher and restriction agent are set before the intent handler. Nothing in this
    // method depends on that order, because each assignment is independent.
    injectSessionWatcher(instance, sessionWatcherProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Assigns the field directly. The annotation records its qualified name, and the field must not
   * be private for this assignment to compile from this class.
   */
  @InjectedFieldSignature("com.meldalor.tickets.impl.fon.ui.view.TicketsFragment.sessionWatcher")
  public static void injectSessionWatcher(TicketsFragment instance,
      ISessionController.Watcher sessionWatcher) {
    instance.sessionWatcher = sessionWatcher;
  }

  /**
   * Same direct-assignment pattern for the restriction widget agent. The field must keep the type
   * IRestrictionWidgetAgent or a supertype of it.
   */
  @InjectedFieldSignature("com.meldalor.tickets.impl.fon.ui.view.TicketsFragment.restrictionAgent")
  public static void injectRestrictionAgent(TicketsFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  /**
   * Sets the intent handler last in the injection sequence, with the same visibility requirement
   * as the other two fields.
   */
  @InjectedFieldSignature("com.meldalor.tickets.impl.fon.ui.view.TicketsFragment.intentHandler")
  public static void injectIntentHandler(TicketsFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
