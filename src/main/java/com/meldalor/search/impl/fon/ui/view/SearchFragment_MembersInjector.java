/*
 * Fills a SearchFragment's dependency fields from twelve providers it holds. The constructor or
 * create stores the providers. injectMembers then resolves each one with get() and passes the
 * value to a setter. Four of these setters are on BaseFragment_MembersInjector, for fields the
 * fragment inherits, and eight are static setters here, for the fragment's own fields. This class
 * keeps no resolved values, so every injectMembers call asks every provider again.
 */
package com.meldalor.search.impl.fon.ui.view;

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
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  // Providers are stored rather than their values, so nothing is resolved until injectMembers
  // runs. The first four feed inherited fields and the remaining eight feed fields declared on
  // SearchFragment.
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider;

  private final Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider;

  private final Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  // Takes the providers in the same fixed order as create and assigns them without null checks, so
  // a null provider only shows up as a NullPointerException inside injectMembers.
  public SearchFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IClock> clockProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.clockProvider = clockProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.taxInfoViewDelegateProvider = taxInfoViewDelegateProvider;
    this.marginUpdaterProvider = marginUpdaterProvider;
    this.detachedAudioTranslationViewDelegateProvider = detachedAudioTranslationViewDelegateProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
  }

  // Static equivalent of the constructor. It passes its twelve arguments straight through in the
  // same order, so the two parameter lists must stay aligned.
  public static MembersInjector<SearchFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IClock> clockProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    return new SearchFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, clockProvider, inAppMessagingPopupsUCProvider, restrictionAgentProvider, taxInfoViewDelegateProvider, marginUpdaterProvider, detachedAudioTranslationViewDelegateProvider, intentHandlerProvider, systemPushSettingsDialogViewDelegateProvider);
  }

  // Resolves one value per provider and writes it into the instance: inherited fields first, then
  // the fragment's own fields. If a provider's get() throws, the fields after it stay unset and
  // the fragment is left partly injected.
  @Override
  public void injectMembers(SearchFragment instance) {
    // These four fields belong to the superclass, so their setters come from the base fragment's
    // injector rather than being repeated here.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // From here on the static setters of this class are used, because these fields are declared on
    // SearchFragment itself.
    injectClock(instance, clockProvider.get());
    injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectTaxInfoViewDelegate(instance, taxInfoViewDelegateProvider.get());
    injectMarginUpdater(instance, marginUpdaterProvider.get());
    injectDetachedAudioTranslationViewDelegate(instance, detachedAudioTranslationViewDelegateProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
  }

  // The annotation records the fully qualified field this setter writes. The value is assigned as
  // given, with no null check. Because the assignment is direct, the field must be visible from
  // this package, so it cannot be private.
  @InjectedFieldSignature("com.meldalor.search.impl.fon.ui.view.SearchFragment.clock")
  public static void injectClock(SearchFragment instance, IClock clock) {
    instance.clock = clock;
  }

  // Same direct-assignment pattern. Being public and static, this setter also lets other code set
  // this one field without building the whole injector.
  @InjectedFieldSignature("com.meldalor.search.impl.fon.ui.view.SearchFragment.inAppMessagingPopupsUC")
  public static void injectInAppMessagingPopupsUC(SearchFragment instance,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC) {
    instance.inAppMessagingPopupsUC = inAppMessagingPopupsUC;
  }

  // Writes restrictionAgent exactly as passed; a later call simply overwrites an earlier value.
  @InjectedFieldSignature("com.meldalor.search.impl.fon.ui.view.SearchFragment.restrictionAgent")
  public static void injectRestrictionAgent(SearchFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.search.impl.fon.ui.view.SearchFragment.taxInfoViewDelegate")
  public static void injectTaxInfoViewDelegate(SearchFragment instance,
      ITaxInfoViewDelegate taxInfoViewDelegate) {
    instance.taxInfoViewDelegate = taxInfoViewDelegate;
  }

  // Writes marginUpdater directly; the value is not checked or wrapped.
  @InjectedFieldSignature("com.meldalor.search.impl.fon.ui.view.SearchFragment.marginUpdater")
  public static void injectMarginUpdater(SearchFragment instance,
      IUnauthorizedControlsNeighborsMarginUpdater marginUpdater) {
    instance.marginUpdater = marginUpdater;
  }

  @InjectedFieldSignature("com.meldalor.search.impl.fon.ui.view.SearchFragment.detachedAudioTranslationViewDelegate")
  public static void injectDetachedAudioTranslationViewDelegate(SearchFragment instance,
      IDetachedAudioTranslationViewDelegate detachedAudioTranslationViewDelegate) {
    instance.detachedAudioTranslationViewDelegate = detachedAudioTranslationViewDelegate;
  }

  // Writes intentHandler directly; as with the other setters, injecting the same instance twice
  // replaces the previous value.
  @InjectedFieldSignature("com.meldalor.search.impl.fon.ui.view.SearchFragment.intentHandler")
  public static void injectIntentHandler(SearchFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  // Last setter called by injectMembers, so if any earlier provider throws, this field is the
  // first to stay unset.
  @InjectedFieldSignature("com.meldalor.search.impl.fon.ui.view.SearchFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(SearchFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }
}
