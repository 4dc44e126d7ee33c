/*
 * Dagger members injector that fills a DrawerFragment's dependency fields from ten providers.
 * create and the constructor only store the providers; nothing is resolved until injectMembers
 * runs, calling get on each provider and assigning the results. The first four values go into base
 * fragment fields through BaseFragment_MembersInjector, and the remaining six are written by the
 * static inject methods here, which can also be called one at a time. Because get runs on every
 * injection, whether a value is shared or new is decided by each provider, not by this class.
 */
package com.meldalor.drawer.impl.ui.view;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.betting.api.domain.usecase.IBetSellUC;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.line.api.ui.ILineTypeExternalChangeConsumer;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.restrictions.api.fon.ui.agent.IIdentStatusWidgetAgent;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks for instances according
   * to the provider's own scope.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<IBetSellUC> betSellUCProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IIdentStatusWidgetAgent> identStatusAgentProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<ILineTypeExternalChangeConsumer> lineTypeExternalChangeConsumerProvider;

  public DrawerFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDrawerHostView> drawerHostViewProvider, Provider<IBetSellUC> betSellUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIdentStatusWidgetAgent> identStatusAgentProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<ILineTypeExternalChangeConsumer> lineTypeExternalChangeConsumerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.betSellUCProvider = betSellUCProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.identStatusAgentProvider = identStatusAgentProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.lineTypeExternalChangeConsumerProvider = lineTypeExternalChangeConsumerProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<DrawerFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDrawerHostView> drawerHostViewProvider, Provider<IBetSellUC> betSellUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIdentStatusWidgetAgent> identStatusAgentProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<ILineTypeExternalChangeConsumer> lineTypeExternalChangeConsumerProvider) {
    return new DrawerFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, drawerHostViewProvider, betSellUCProvider, restrictionAgentProvider, identStatusAgentProvider, analyticsControllerProvider, lineTypeExternalChangeConsumerProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // Base-class fields are set first, in constructor argument order; each get happens here, so a
    // provider that throws leaves every later field unassigned.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // The fragment's own six fields follow; they cannot be private, since they are assigned
    // directly from this class.
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectBetSellUC(instance, betSellUCProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectIdentStatusAgent(instance, identStatusAgentProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectLineTypeExternalChangeConsumer(instance, lineTypeExternalChangeConsumerProvider.get());
  }

  /**
   * The annotation names the field this method writes as the fully qualified class plus field
   * name.
   */
  @InjectedFieldSignature("com.meldalor.drawer.impl.ui.view.DrawerFragment.drawerHostView")
  public static void injectDrawerHostView(DrawerFragment instance, IDrawerHostView drawerHostView) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.drawerHostView = drawerHostView;
  }

  @InjectedFieldSignature("com.meldalor.drawer.impl.ui.view.DrawerFragment.betSellUC")
  public static void injectBetSellUC(DrawerFragment instance, IBetSellUC betSellUC) {
    instance.betSellUC = betSellUC;
  }

  @InjectedFieldSignature("com.meldalor.drawer.impl.ui.view.DrawerFragment.restrictionAgent")
  public static void injectRestrictionAgent(DrawerFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.drawer.impl.ui.view.DrawerFragment.identStatusAgent")
  public static void injectIdentStatusAgent(DrawerFragment instance,
      IIdentStatusWidgetAgent identStatusAgent) {
    instance.identStatusAgent = identStatusAgent;
  }

  @InjectedFieldSignature("com.meldalor.drawer.impl.ui.view.DrawerFragment.analyticsController")
  public static void injectAnalyticsController(DrawerFragment instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.meldalor.drawer.impl.ui.view.DrawerFragment.lineTypeExternalChangeConsumer")
  public static void injectLineTypeExternalChangeConsumer(DrawerFragment instance,
      ILineTypeExternalChangeConsumer lineTypeExternalChangeConsumer) {
    // Last assignment made by injectMembers; once it returns, all ten provider-backed fields have
    // been set.
    instance.lineTypeExternalChangeConsumer = lineTypeExternalChangeConsumer;
  }
}
