/*
 * Fills the injectable fields of an EventSubscriptionFragment from fourteen Dagger providers. The
 * constructor and the static create factory only store the providers; nothing is resolved until
 * injectMembers runs. injectMembers calls get once on each provider and writes the results into
 * the fragment. The first four values go to base fragment fields through
 * BaseFragment_MembersInjector. The remaining ten go through this class's static inject methods,
 * which assign the fragment's fields directly, so those fields must be visible to this package.
 */
package com.meldalor.subscription.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate;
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

public final class EventSubscriptionFragment_MembersInjector implements MembersInjector<EventSubscriptionFragment> {
  /**
   * Provider for a base fragment field. This one and the next three are passed to
   * BaseFragment_MembersInjector rather than written here.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * From this provider on, the values feed fields declared on EventSubscriptionFragment itself.
   */
  private final Provider<IClock> clockProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Provider for the fragment's subscription notification delegate, resolved only inside
   * injectMembers.
   */
  private final Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider;

  /**
   * Provider for the error notification delegate, kept apart from the plain notification one
   * because the two have distinct types.
   */
  private final Provider<IEventSubscriptionErrorNotificationViewDelegate> errorSubscriptionErrorNotificationViewDelegateProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider;

  private final Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider;

  private final Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider;

  /**
   * Last provider. Its value is also the last one written during injection.
   */
  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  public EventSubscriptionFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IClock> clockProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationViewDelegate> errorSubscriptionErrorNotificationViewDelegateProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    // Only stores the providers. No get call happens here, so building the injector creates none
    // of the dependencies.
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.clockProvider = clockProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.subscriptionNotificationViewDelegateProvider = subscriptionNotificationViewDelegateProvider;
    this.errorSubscriptionErrorNotificationViewDelegateProvider = errorSubscriptionErrorNotificationViewDelegateProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.taxInfoViewDelegateProvider = taxInfoViewDelegateProvider;
    this.marginUpdaterProvider = marginUpdaterProvider;
    this.detachedAudioTranslationViewDelegateProvider = detachedAudioTranslationViewDelegateProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
  }

  public static MembersInjector<EventSubscriptionFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IClock> clockProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationViewDelegate> errorSubscriptionErrorNotificationViewDelegateProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    // Arguments are passed in declared order. Every provider has a distinct type, so a wrong order
    // fails to compile instead of wiring the wrong dependency.
    return new EventSubscriptionFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, clockProvider, intentHandlerProvider, subscriptionNotificationViewDelegateProvider, errorSubscriptionErrorNotificationViewDelegateProvider, inAppMessagingPopupsUCProvider, restrictionAgentProvider, taxInfoViewDelegateProvider, marginUpdaterProvider, detachedAudioTranslationViewDelegateProvider, systemPushSettingsDialogViewDelegateProvider);
  }

  @Override
  public void injectMembers(EventSubscriptionFragment instance) {
    // Base class fields are filled before the fragment's own. get is called at this point, so an
    // unscoped binding can give this fragment a fresh instance, while a scoped one returns the
    // shared instance.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // The fragment's own fields follow, set in the same order as the constructor parameters. Their
    // values come from get calls made on this line and the ones below.
    injectClock(instance, clockProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectSubscriptionNotificationViewDelegate(instance, subscriptionNotificationViewDelegateProvider.get());
    injectErrorSubscriptionErrorNotificationViewDelegate(instance, errorSubscriptionErrorNotificationViewDelegateProvider.get());
    injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectTaxInfoViewDelegate(instance, taxInfoViewDelegateProvider.get());
    injectMarginUpdater(instance, marginUpdaterProvider.get());
    injectDetachedAudioTranslationViewDelegate(instance, detachedAudioTranslationViewDelegateProvider.get());
    // If any provider's get throws, the fields set before it stay filled and the ones after it
    // stay unset.
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. The direct assignment below requires
   * clock to be non-private on the fragment.
   */
  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.clock")
  public static void injectClock(EventSubscriptionFragment instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * Writes intentHandler directly. Calling it alone replaces only that field and leaves the rest
   * untouched.
   */
  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.intentHandler")
  public static void injectIntentHandler(EventSubscriptionFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.subscriptionNotificationViewDelegate")
  public static void injectSubscriptionNotificationViewDelegate(EventSubscriptionFragment instance,
      IEventSubscriptionNotificationViewDelegate subscriptionNotificationViewDelegate) {
    instance.subscriptionNotificationViewDelegate = subscriptionNotificationViewDelegate;
  }

  /**
   * Sets the error notification delegate, which is a separate field from the subscription
   * notification delegate set above.
   */
  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.errorSubscriptionErrorNotificationViewDelegate")
  public static void injectErrorSubscriptionErrorNotificationViewDelegate(
      EventSubscriptionFragment instance,
      IEventSubscriptionErrorNotificationViewDelegate errorSubscriptionErrorNotificationViewDelegate) {
    instance.errorSubscriptionErrorNotificationViewDelegate = errorSubscriptionErrorNotificationViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.inAppMessagingPopupsUC")
  public static void injectInAppMessagingPopupsUC(EventSubscriptionFragment instance,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC) {
    instance.inAppMessagingPopupsUC = inAppMessagingPopupsUC;
  }

  /**
   * Writes restrictionAgent directly. Nothing is checked, so passing null leaves that field null.
   */
  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.restrictionAgent")
  public static void injectRestrictionAgent(EventSubscriptionFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.taxInfoViewDelegate")
  public static void injectTaxInfoViewDelegate(EventSubscriptionFragment instance,
      ITaxInfoViewDelegate taxInfoViewDelegate) {
    instance.taxInfoViewDelegate = taxInfoViewDelegate;
  }

  /**
   * Sets marginUpdater with a plain assignment; any earlier value is overwritten.
   */
  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.marginUpdater")
  public static void injectMarginUpdater(EventSubscriptionFragment instance,
      IUnauthorizedControlsNeighborsMarginUpdater marginUpdater) {
    instance.marginUpdater = marginUpdater;
  }

  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.detachedAudioTranslationViewDelegate")
  public static void injectDetachedAudioTranslationViewDelegate(EventSubscriptionFragment instance,
      IDetachedAudioTranslationViewDelegate detachedAudioTranslationViewDelegate) {
    instance.detachedAudioTranslationViewDelegate = detachedAudioTranslationViewDelegate;
  }

  /**
   * Last of the fragment's own fields. Like the others, it is a plain field write with no extra
   * checks.
   */
  @InjectedFieldSignature("com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(EventSubscriptionFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }
}
