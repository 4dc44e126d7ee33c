/*
 * Fills the injectable fields of a WorldCupScheduleDetailsFragment from ten providers, the largest
 * set among the member injectors here. The providers are only stored at construction.
 * injectMembers resolves them with get() in a fixed order: first the four fields declared on the
 * base fragment through BaseFragment_MembersInjector, then six fields of the fragment itself
 * through this class's static inject methods. Each static method assigns exactly one field, so the
 * class holds no state beyond the provider references and can inject any number of fragments.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WorldCupScheduleDetailsFragment_MembersInjector implements MembersInjector<WorldCupScheduleDetailsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  /**
   * Takes the providers in the same order injectMembers uses them. None is called here, so a null
   * provider shows up as a NullPointerException only when injectMembers runs.
   */
  public WorldCupScheduleDetailsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IClock> clockProvider, Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.marginUpdaterProvider = marginUpdaterProvider;
    this.clockProvider = clockProvider;
    this.taxInfoViewDelegateProvider = taxInfoViewDelegateProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
  }

  /**
   * Static factory that returns the injector behind the MembersInjector interface, passing all ten
   * providers to the constructor unchanged.
   */
  public static MembersInjector<WorldCupScheduleDetailsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IClock> clockProvider, Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    return new WorldCupScheduleDetailsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, marginUpdaterProvider, clockProvider, taxInfoViewDelegateProvider, restrictionAgentProvider, intentHandlerProvider, systemPushSettingsDialogViewDelegateProvider);
  }

  @Override
  public void injectMembers(WorldCupScheduleDetailsFragment instance) {
    // Inherited fields come first, because supertype members are injected before subtype ones.
    // Each provider is asked once per call, so injecting the same fragment again replaces every
    // field with whatever the provider returns at that moment.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // From here on, the six fields declared on WorldCupScheduleDetailsFragment are set. If any
    // get() throws, the fields set before it stay assigned and those after it keep their previous
    // values.
    injectMarginUpdater(instance, marginUpdaterProvider.get());
    injectClock(instance, clockProvider.get());
    injectTaxInfoViewDelegate(instance, taxInfoViewDelegateProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
  }

  /**
   * Each setter below writes one fragment field directly, so every target field must be visible
   * from this package. The annotation names the fully qualified field that the method fills.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupScheduleDetailsFragment.marginUpdater")
  public static void injectMarginUpdater(WorldCupScheduleDetailsFragment instance,
      IUnauthorizedControlsNeighborsMarginUpdater marginUpdater) {
    instance.marginUpdater = marginUpdater;
  }

  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupScheduleDetailsFragment.clock")
  public static void injectClock(WorldCupScheduleDetailsFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupScheduleDetailsFragment.taxInfoViewDelegate")
  public static void injectTaxInfoViewDelegate(WorldCupScheduleDetailsFragment instance,
      ITaxInfoViewDelegate taxInfoViewDelegate) {
    instance.taxInfoViewDelegate = taxInfoViewDelegate;
  }

  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupScheduleDetailsFragment.restrictionAgent")
  public static void injectRestrictionAgent(WorldCupScheduleDetailsFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupScheduleDetailsFragment.intentHandler")
  public static void injectIntentHandler(WorldCupScheduleDetailsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Last field that injectMembers sets. Like the others, it takes the value as given, null
   * included, with no validation.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupScheduleDetailsFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(
      WorldCupScheduleDetailsFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }
}
