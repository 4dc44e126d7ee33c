/*
 * Fills the injected fields of a LineFragment from the sixteen providers this injector holds.
 * injectMembers() resolves each provider once and writes the values in a fixed order. The first
 * four go through the static setters of BaseFragment_MembersInjector. The other twelve go through
 * this class's own static setters, each a single direct field assignment. The static setters also
 * work alone, so a caller can set one field, for example in a test, without building the whole
 * injector. Each injectMembers() call resolves the providers again, so whether two fragments share
 * a dependency depends on each provider's binding.
 */
package com.meldalor.line.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.line.impl.fon.ui.ILineTypeExternalChangeProducer;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so building the injector resolves nothing and each fragment
 * gets its values at injection time.
 */
public final class LineFragment_MembersInjector implements MembersInjector<LineFragment> {
  /**
   * Feeds a BaseFragment_MembersInjector setter rather than a setter of this class. The same holds
   * for the next three providers.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * From here on, each provider maps to one LineFragment field written by a setter below.
   */
  private final Provider<IClock> clockProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<ITabbarViewDelegate> tabbarViewDelegateProvider;

  private final Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider;

  /**
   * Typed by an interface from com.meldalor.line.impl.fon.ui, so the fragment receives whichever
   * implementation is bound.
   */
  private final Provider<ILineTypeExternalChangeProducer> lineTypeExternalChangeProducerProvider;

  private final Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  /**
   * Every slot has a distinct type, so a misplaced argument fails to compile rather than silently
   * swapping two values.
   */
  public LineFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IClock> clockProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<ILineTypeExternalChangeProducer> lineTypeExternalChangeProducerProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.clockProvider = clockProvider;
    this.schedulersProvider = schedulersProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.taxInfoViewDelegateProvider = taxInfoViewDelegateProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.tabbarViewDelegateProvider = tabbarViewDelegateProvider;
    this.marginUpdaterProvider = marginUpdaterProvider;
    this.lineTypeExternalChangeProducerProvider = lineTypeExternalChangeProducerProvider;
    this.detachedAudioTranslationViewDelegateProvider = detachedAudioTranslationViewDelegateProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<LineFragment>, so callers depend only on that
   * interface. The arguments are passed through in the same order.
   */
  public static MembersInjector<LineFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IClock> clockProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<ILineTypeExternalChangeProducer> lineTypeExternalChangeProducerProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    return new LineFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, clockProvider, schedulersProvider, inAppMessagingPopupsUCProvider, restrictionAgentProvider, taxInfoViewDelegateProvider, drawerHostViewProvider, tabbarViewDelegateProvider, marginUpdaterProvider, lineTypeExternalChangeProducerProvider, detachedAudioTranslationViewDelegateProvider, intentHandlerProvider, systemPushSettingsDialogViewDelegateProvider);
  }

  @Override
  public void injectMembers(LineFragment instance) {
    // Base fragment values go first, in the order scopes, router, theme manager, app info.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // LineFragment's own fields follow, each set through its static setter so that the write logic
    // lives in one place.
    injectClock(instance, clockProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectTaxInfoViewDelegate(instance, taxInfoViewDelegateProvider.get());
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectTabbarViewDelegate(instance, tabbarViewDelegateProvider.get());
    injectMarginUpdater(instance, marginUpdaterProvider.get());
    injectLineTypeExternalChangeProducer(instance, lineTypeExternalChangeProducerProvider.get());
    injectDetachedAudioTranslationViewDelegate(instance, detachedAudioTranslationViewDelegateProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    // The twelve calls above follow the constructor's provider order. Adding a dependency means
    // extending the constructor, create(), the fields and this list together.
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
  }

  /**
   * The annotation string names the field this setter writes. Keep the string and the field name
   * in step if the field is renamed.
   */
  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.clock")
  public static void injectClock(LineFragment instance, IClock clock) {
    // A direct assignment needs the field to be visible from this package, so the field cannot be
    // private.
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.schedulersProvider")
  public static void injectSchedulersProvider(LineFragment instance,
      ISchedulerProvider schedulersProvider) {
    // Replaces any earlier value without checks, and null is stored as given.
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.inAppMessagingPopupsUC")
  public static void injectInAppMessagingPopupsUC(LineFragment instance,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC) {
    // Like every setter here, it does no lifecycle checks, so calling it again after injection
    // swaps the instance the fragment uses.
    instance.inAppMessagingPopupsUC = inAppMessagingPopupsUC;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.restrictionAgent")
  public static void injectRestrictionAgent(LineFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    // Each setter takes the fragment first and the value second, the same argument shape as the
    // base fragment setter calls above.
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.taxInfoViewDelegate")
  public static void injectTaxInfoViewDelegate(LineFragment instance,
      ITaxInfoViewDelegate taxInfoViewDelegate) {
    instance.taxInfoViewDelegate = taxInfoViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.drawerHostView")
  public static void injectDrawerHostView(LineFragment instance, IDrawerHostView drawerHostView) {
    // There is no null check. A null instance raises NullPointerException on this assignment, and
    // a null value is stored as is.
    instance.drawerHostView = drawerHostView;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.tabbarViewDelegate")
  public static void injectTabbarViewDelegate(LineFragment instance,
      ITabbarViewDelegate tabbarViewDelegate) {
    // Overwrites only this one field, so a single delegate can be refreshed without rerunning the
    // other fifteen writes.
    instance.tabbarViewDelegate = tabbarViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.marginUpdater")
  public static void injectMarginUpdater(LineFragment instance,
      IUnauthorizedControlsNeighborsMarginUpdater marginUpdater) {
    // The value is stored exactly as received, and no margin work happens in this setter.
    instance.marginUpdater = marginUpdater;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.lineTypeExternalChangeProducer")
  public static void injectLineTypeExternalChangeProducer(LineFragment instance,
      ILineTypeExternalChangeProducer lineTypeExternalChangeProducer) {
    instance.lineTypeExternalChangeProducer = lineTypeExternalChangeProducer;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.detachedAudioTranslationViewDelegate")
  public static void injectDetachedAudioTranslationViewDelegate(LineFragment instance,
      IDetachedAudioTranslationViewDelegate detachedAudioTranslationViewDelegate) {
    // A plain reference assignment with no copy, so the fragment shares the object the caller
    // passed.
    instance.detachedAudioTranslationViewDelegate = detachedAudioTranslationViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.intentHandler")
  public static void injectIntentHandler(LineFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.line.impl.fon.ui.view.LineFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(LineFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    // This is the last write in injectMembers(). Once it returns, all sixteen values from this
    // injector are in place.
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }
}
