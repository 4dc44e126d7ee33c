/*
 * Fills the injectable fields of an EventFragment from a fixed set of javax.inject Providers, one
 * Provider per field. The constructor or the static create factory only stores the Providers, and
 * nothing is resolved until injectMembers runs. On each call, injectMembers calls get() on every
 * Provider once. It hands the first four values to BaseFragment_MembersInjector and assigns the
 * other thirteen through this class's own static inject methods. The static setters can also be
 * called on their own, and each one writes a single field directly.
 */
package com.meldalor.event.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate;
import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionViewDelegate;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate;
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate;
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The only state is the seventeen final Provider references, so one instance can inject any number
 * of EventFragment objects.
 */
public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  /**
   * The first four Providers feed fields that BaseFragment_MembersInjector sets, not fields this
   * class assigns itself.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * Despite the field name, this is a Provider of an ISchedulerProvider, and its value goes to
   * EventFragment.schedulerProvider.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider;

  private final Provider<IEventSubscriptionErrorNotificationViewDelegate> subscriptionErrorNotificationViewDelegateProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider;

  private final Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider;

  /**
   * The provided value is the nested ISessionController.Watcher type, not an ISessionController.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  private final Provider<IPictureInPicturePermissionViewDelegate> pictureInPicturePermissionViewDelegateProvider;

  /**
   * The constructor stores each Provider as given, without null checks and without calling get().
   * A missing binding or a failing Provider therefore only shows up later, in injectMembers.
   */
  public EventFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IClock> clockProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationViewDelegate> subscriptionErrorNotificationViewDelegateProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider,
      Provider<IPictureInPicturePermissionViewDelegate> pictureInPicturePermissionViewDelegateProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.schedulerProvider = schedulerProvider;
    this.clockProvider = clockProvider;
    this.subscriptionNotificationViewDelegateProvider = subscriptionNotificationViewDelegateProvider;
    this.subscriptionErrorNotificationViewDelegateProvider = subscriptionErrorNotificationViewDelegateProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.taxInfoViewDelegateProvider = taxInfoViewDelegateProvider;
    this.marginUpdaterProvider = marginUpdaterProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.detachedAudioTranslationViewDelegateProvider = detachedAudioTranslationViewDelegateProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
    this.pictureInPicturePermissionViewDelegateProvider = pictureInPicturePermissionViewDelegateProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. Its
   * parameters are in the same order as the constructor's.
   */
  public static MembersInjector<EventFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IClock> clockProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationViewDelegate> subscriptionErrorNotificationViewDelegateProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider,
      Provider<IPictureInPicturePermissionViewDelegate> pictureInPicturePermissionViewDelegateProvider) {
    // Arguments are forwarded in declaration order. Reordering this call or the constructor's
    // parameters must be done in both places, or values land in the wrong fields wherever the
    // generic types still line up.
    return new EventFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, schedulerProvider, clockProvider, subscriptionNotificationViewDelegateProvider, subscriptionErrorNotificationViewDelegateProvider, inAppMessagingPopupsUCProvider, restrictionAgentProvider, taxInfoViewDelegateProvider, marginUpdaterProvider, sessionWatcherProvider, intentHandlerProvider, detachedAudioTranslationViewDelegateProvider, systemPushSettingsDialogViewDelegateProvider, pictureInPicturePermissionViewDelegateProvider);
  }

  /**
   * Dependencies are resolved here, once per call. Each get() yields whatever the binding
   * supplies: a shared instance for a scoped binding or a new one otherwise. If any get() throws,
   * the fields set before it stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(EventFragment instance) {
    // The base-level fields are written first, through BaseFragment_MembersInjector's static
    // methods, so those four are in place before any EventFragment-specific field.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // From here on, each value is written by one of this class's static setters into a field
    // declared on EventFragment.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectClock(instance, clockProvider.get());
    injectSubscriptionNotificationViewDelegate(instance, subscriptionNotificationViewDelegateProvider.get());
    injectSubscriptionErrorNotificationViewDelegate(instance, subscriptionErrorNotificationViewDelegateProvider.get());
    injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectTaxInfoViewDelegate(instance, taxInfoViewDelegateProvider.get());
    injectMarginUpdater(instance, marginUpdaterProvider.get());
    // As with every other line here, the Provider is queried again on each injectMembers call.
    // Injecting a second fragment may therefore receive a different watcher unless the binding is
    // scoped.
    injectSessionWatcher(instance, sessionWatcherProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectDetachedAudioTranslationViewDelegate(instance, detachedAudioTranslationViewDelegateProvider.get());
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
    // This is the last assignment. After it returns, all seventeen fields have been written for
    // this instance.
    injectPictureInPicturePermissionViewDelegate(instance, pictureInPicturePermissionViewDelegateProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes. The setter is
   * public and static, so it can set the field without an injector instance.
   */
  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.schedulerProvider")
  public static void injectSchedulerProvider(EventFragment instance,
      ISchedulerProvider schedulerProvider) {
    // Direct assignment requires EventFragment.schedulerProvider to be non-final and visible from
    // this package. A null argument is stored as-is.
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.clock")
  public static void injectClock(EventFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.subscriptionNotificationViewDelegate")
  public static void injectSubscriptionNotificationViewDelegate(EventFragment instance,
      IEventSubscriptionNotificationViewDelegate subscriptionNotificationViewDelegate) {
    // Writes one field only and has no effect on the other sixteen.
    instance.subscriptionNotificationViewDelegate = subscriptionNotificationViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.subscriptionErrorNotificationViewDelegate")
  public static void injectSubscriptionErrorNotificationViewDelegate(EventFragment instance,
      IEventSubscriptionErrorNotificationViewDelegate subscriptionErrorNotificationViewDelegate) {
    // Kept separate from the non-error subscription delegate field. Each has its own Provider and
    // its own setter.
    instance.subscriptionErrorNotificationViewDelegate = subscriptionErrorNotificationViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.inAppMessagingPopupsUC")
  public static void injectInAppMessagingPopupsUC(EventFragment instance,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC) {
    // Plain field write, no validation.
    instance.inAppMessagingPopupsUC = inAppMessagingPopupsUC;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.restrictionAgent")
  public static void injectRestrictionAgent(EventFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    // The value comes from restrictionAgentProvider, and the field name matches the name recorded
    // in the annotation above.
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.taxInfoViewDelegate")
  public static void injectTaxInfoViewDelegate(EventFragment instance,
      ITaxInfoViewDelegate taxInfoViewDelegate) {
    // Same direct-write pattern as the other setters; it overwrites whatever value was there
    // before.
    instance.taxInfoViewDelegate = taxInfoViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.marginUpdater")
  public static void injectMarginUpdater(EventFragment instance,
      IUnauthorizedControlsNeighborsMarginUpdater marginUpdater) {
    // The field is named marginUpdater, while its type is
    // IUnauthorizedControlsNeighborsMarginUpdater.
    instance.marginUpdater = marginUpdater;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.sessionWatcher")
  public static void injectSessionWatcher(EventFragment instance,
      ISessionController.Watcher sessionWatcher) {
    // Stores the Watcher reference; this setter calls nothing on it.
    instance.sessionWatcher = sessionWatcher;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.intentHandler")
  public static void injectIntentHandler(EventFragment instance, IIntentHandler intentHandler) {
    // Writes the intentHandler field; nothing here depends on its previous value.
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.detachedAudioTranslationViewDelegate")
  public static void injectDetachedAudioTranslationViewDelegate(EventFragment instance,
      IDetachedAudioTranslationViewDelegate detachedAudioTranslationViewDelegate) {
    // Independent of the order of the other setters, so it can be called alone to replace just
    // this delegate.
    instance.detachedAudioTranslationViewDelegate = detachedAudioTranslationViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(EventFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    // Assigns the system push settings dialog delegate field directly.
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.event.impl.ui.view.EventFragment.pictureInPicturePermissionViewDelegate")
  public static void injectPictureInPicturePermissionViewDelegate(EventFragment instance,
      IPictureInPicturePermissionViewDelegate pictureInPicturePermissionViewDelegate) {
    // The final setter in this class; like the others, it stores a null argument without
    // complaint.
    instance.pictureInPicturePermissionViewDelegate = pictureInPicturePermissionViewDelegate;
  }
}
