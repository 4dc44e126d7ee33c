/*
 * Fills the injected fields of a WorldCupFragment from twelve providers. The first four (scopes,
 * router, theme manager, app meta info) go to base fragment fields through
 * BaseFragment_MembersInjector. The other eight land on fields that WorldCupFragment declares
 * itself, through the static setters below. The constructor and create() only store the providers;
 * injectMembers resolves each one at every call, and the fields stay unset until then.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injection reads the current bindings and does not
 * reuse objects captured when this injector was built.
 */
public final class WorldCupFragment_MembersInjector implements MembersInjector<WorldCupFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider;

  private final Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  /**
   * Only stores the twelve providers; none is called here, so building the injector does not
   * trigger creation of any dependency.
   */
  public WorldCupFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IClock> clockProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.clockProvider = clockProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.taxInfoViewDelegateProvider = taxInfoViewDelegateProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.marginUpdaterProvider = marginUpdaterProvider;
    this.detachedAudioTranslationViewDelegateProvider = detachedAudioTranslationViewDelegateProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
  }

  /**
   * Parameter order matches the constructor exactly. All twelve provider types are distinct, so
   * swapping two arguments by mistake fails to compile.
   */
  public static MembersInjector<WorldCupFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IClock> clockProvider, Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    return new WorldCupFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, clockProvider, drawerHostViewProvider, taxInfoViewDelegateProvider, restrictionAgentProvider, marginUpdaterProvider, detachedAudioTranslationViewDelegateProvider, intentHandlerProvider, systemPushSettingsDialogViewDelegateProvider);
  }

  /**
   * Each call resolves all twelve providers anew. Calling it twice on one fragment overwrites
   * every field with whatever the bindings return the second time.
   */
  @Override
  public void injectMembers(WorldCupFragment instance) {
    // These four setters belong to the base fragment's injector and fill the fields every fragment
    // of that base shares.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // From this step on, the targets are fields declared by WorldCupFragment itself. They are set
    // in the same order as the providers are declared.
    injectClock(instance, clockProvider.get());
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectTaxInfoViewDelegate(instance, taxInfoViewDelegateProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectMarginUpdater(instance, marginUpdaterProvider.get());
    injectDetachedAudioTranslationViewDelegate(instance, detachedAudioTranslationViewDelegateProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
  }

  /**
   * Each static setter below assigns one field directly, so those fields must remain non-private
   * and reachable from this package. The annotation records the exact target field.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment.clock")
  public static void injectClock(WorldCupFragment instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * Public and static, so a single field can be set without running the whole injectMembers
   * sequence.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment.drawerHostView")
  public static void injectDrawerHostView(WorldCupFragment instance, IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }

  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment.taxInfoViewDelegate")
  public static void injectTaxInfoViewDelegate(WorldCupFragment instance,
      ITaxInfoViewDelegate taxInfoViewDelegate) {
    instance.taxInfoViewDelegate = taxInfoViewDelegate;
  }

  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment.restrictionAgent")
  public static void injectRestrictionAgent(WorldCupFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  /**
   * The field type's full name is IUnauthorizedControlsNeighborsMarginUpdater, even though the
   * field is called marginUpdater. Keep the two in step if either is renamed.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment.marginUpdater")
  public static void injectMarginUpdater(WorldCupFragment instance,
      IUnauthorizedControlsNeighborsMarginUpdater marginUpdater) {
    instance.marginUpdater = marginUpdater;
  }

  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment.detachedAudioTranslationViewDelegate")
  public static void injectDetachedAudioTranslationViewDelegate(WorldCupFragment instance,
      IDetachedAudioTranslationViewDelegate detachedAudioTranslationViewDelegate) {
    instance.detachedAudioTranslationViewDelegate = detachedAudioTranslationViewDelegate;
  }

  /**
   * The event-details injector has a method with the same name, but this one writes
   * WorldCupFragment's own intentHandler field. The two setters do not share state.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment.intentHandler")
  public static void injectIntentHandler(WorldCupFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * The last step of injectMembers. Once it returns, all eight fields that WorldCupFragment
   * declares are set.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(WorldCupFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }
}
