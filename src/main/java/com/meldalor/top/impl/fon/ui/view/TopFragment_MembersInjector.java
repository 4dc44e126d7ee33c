/*
 * A Dagger MembersInjector for TopFragment, holding one Provider for each of sixteen dependencies.
 * create and the constructor only store the providers; nothing is fetched until injectMembers
 * runs. On each injectMembers call, every provider's get is called once, in a fixed order, and the
 * result is written straight into a fragment field. The first four values fill base-fragment
 * fields through BaseFragment_MembersInjector, and the other twelve go through this class's static
 * inject methods, each assigning one field of TopFragment.
 */
package com.meldalor.top.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TopFragment_MembersInjector implements MembersInjector<TopFragment> {
  /**
   * No provider is queried when it is stored; get is called only in injectMembers, so whether the
   * fragment gets a shared or a fresh instance depends on how each binding is scoped.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider;

  private final Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<ITabbarViewDelegate> tabbarViewDelegateProvider;

  private final Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Stores the providers unchanged; all parameters are positional, so their order must match the
   * order used by create.
   */
  public TopFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IClock> clockProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.clockProvider = clockProvider;
    this.schedulersProvider = schedulersProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.taxInfoViewDelegateProvider = taxInfoViewDelegateProvider;
    this.marginUpdaterProvider = marginUpdaterProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.tabbarViewDelegateProvider = tabbarViewDelegateProvider;
    this.detachedAudioTranslationViewDelegateProvider = detachedAudioTranslationViewDelegateProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Static factory that forwards every provider to the constructor in the same order as its
   * parameters; changing the order here would mismatch arguments whose Provider types differ only
   * by their type parameter.
   */
  public static MembersInjector<TopFragment> create(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IClock> clockProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new TopFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, clockProvider, schedulersProvider, inAppMessagingPopupsUCProvider, restrictionAgentProvider, taxInfoViewDelegateProvider, marginUpdaterProvider, intentHandlerProvider, drawerHostViewProvider, tabbarViewDelegateProvider, detachedAudioTranslationViewDelegateProvider, systemPushSettingsDialogViewDelegateProvider, appFeaturesProvider);
  }

  /**
   * Each call fetches fresh values from all sixteen providers. If one get throws, the fields
   * assigned before it stay set and the later ones remain unset.
   */
  @Override
  public void injectMembers(TopFragment instance) {
    // The four base-class fields are set through the base fragment's own injector methods, so
    // their assignment logic is shared with other fragments that extend the same base.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // From here on, each dependency is declared on TopFragment itself and set through the matching
    // static method below.
    injectClock(instance, clockProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectTaxInfoViewDelegate(instance, taxInfoViewDelegateProvider.get());
    injectMarginUpdater(instance, marginUpdaterProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectTabbarViewDelegate(instance, tabbarViewDelegateProvider.get());
    injectDetachedAudioTranslationViewDelegate(instance, detachedAudioTranslationViewDelegateProvider.get());
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation names the target field. The method writes to it directly, so the field must
   * stay non-private and reachable from this package; being public and static, the method can also
   * be called by other injectors for types derived from TopFragment.
   */
  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.clock")
  public static void injectClock(TopFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.schedulersProvider")
  public static void injectSchedulersProvider(TopFragment instance,
      ISchedulerProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Same direct-assignment pattern as injectClock; a null argument is stored as is, with no check.
   */
  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.inAppMessagingPopupsUC")
  public static void injectInAppMessagingPopupsUC(TopFragment instance,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC) {
    instance.inAppMessagingPopupsUC = inAppMessagingPopupsUC;
  }

  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.restrictionAgent")
  public static void injectRestrictionAgent(TopFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.taxInfoViewDelegate")
  public static void injectTaxInfoViewDelegate(TopFragment instance,
      ITaxInfoViewDelegate taxInfoViewDelegate) {
    instance.taxInfoViewDelegate = taxInfoViewDelegate;
  }

  /**
   * Assigns the margin updater field; like the other setters it is only called from injectMembers
   * in this class.
   */
  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.marginUpdater")
  public static void injectMarginUpdater(TopFragment instance,
      IUnauthorizedControlsNeighborsMarginUpdater marginUpdater) {
    instance.marginUpdater = marginUpdater;
  }

  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.intentHandler")
  public static void injectIntentHandler(TopFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.drawerHostView")
  public static void injectDrawerHostView(TopFragment instance, IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }

  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.tabbarViewDelegate")
  public static void injectTabbarViewDelegate(TopFragment instance,
      ITabbarViewDelegate tabbarViewDelegate) {
    instance.tabbarViewDelegate = tabbarViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.detachedAudioTranslationViewDelegate")
  public static void injectDetachedAudioTranslationViewDelegate(TopFragment instance,
      IDetachedAudioTranslationViewDelegate detachedAudioTranslationViewDelegate) {
    instance.detachedAudioTranslationViewDelegate = detachedAudioTranslationViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(TopFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }

  /**
   * Last field in the injection order, so it is set only after every earlier provider has
   * returned.
   */
  @InjectedFieldSignature("com.meldalor.top.impl.fon.ui.view.TopFragment.appFeatures")
  public static void injectAppFeatures(TopFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
