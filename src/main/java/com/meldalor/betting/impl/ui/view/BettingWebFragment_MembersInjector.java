/*
 * Fills a BettingWebFragment's injected fields from nine Providers captured when the injector is
 * built. The constructor or create only stores the providers. injectMembers resolves each one with
 * get() and writes the value into the fragment in two groups. The first four values (scopes,
 * router, theme manager and app meta info) go through BaseFragment's injector because those fields
 * live in the base class. The remaining five go through this class's public static setters, which
 * write the fragment's own fields directly. Each call to injectMembers fetches every dependency
 * again, so a repeated injection replaces all nine fields.
 */
package com.meldalor.betting.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.navigation.api.IRouter;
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
public final class BettingWebFragment_MembersInjector implements MembersInjector<BettingWebFragment> {
  // Supplies the IScopesProvider that injectMembers hands to the base fragment's
  // injectRxScopeProvider; this class never stores the resolved value itself.
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider;

  private final Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider;

  // This delegate and the system-push delegate below are fetched last, after every base-class
  // field is set.
  private final Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  // Only stores the providers; none is called here, so a null argument goes unnoticed until
  // injectMembers calls get() on it.
  public BettingWebFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.taxInfoViewDelegateProvider = taxInfoViewDelegateProvider;
    this.marginUpdaterProvider = marginUpdaterProvider;
    this.detachedAudioTranslationViewDelegateProvider = detachedAudioTranslationViewDelegateProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
  }

  // Static equivalent of the constructor that returns the interface type; its parameter order must
  // match the constructor's, since arguments are passed through positionally.
  public static MembersInjector<BettingWebFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IUnauthorizedControlsNeighborsMarginUpdater> marginUpdaterProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    return new BettingWebFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, restrictionAgentProvider, taxInfoViewDelegateProvider, marginUpdaterProvider, detachedAudioTranslationViewDelegateProvider, systemPushSettingsDialogViewDelegateProvider);
  }

  @Override
  public void injectMembers(BettingWebFragment instance) {
    // These four fields are declared on the base fragment, so the base injector's setters are used
    // rather than local ones.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // From here on the fields are declared on BettingWebFragment, so this class's own static
    // setters write them.
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectTaxInfoViewDelegate(instance, taxInfoViewDelegateProvider.get());
    injectMarginUpdater(instance, marginUpdaterProvider.get());
    injectDetachedAudioTranslationViewDelegate(instance, detachedAudioTranslationViewDelegateProvider.get());
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
  }

  // Assigns directly into the fragment's field, so that field must stay accessible from this
  // package. The annotation names the exact field written. A null argument is stored as is.
  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BettingWebFragment.restrictionAgent")
  public static void injectRestrictionAgent(BettingWebFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BettingWebFragment.taxInfoViewDelegate")
  public static void injectTaxInfoViewDelegate(BettingWebFragment instance,
      ITaxInfoViewDelegate taxInfoViewDelegate) {
    instance.taxInfoViewDelegate = taxInfoViewDelegate;
  }

  // Stores the updater for unauthorized-controls neighbour margins; it is set before the two view
  // delegates that follow.
  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BettingWebFragment.marginUpdater")
  public static void injectMarginUpdater(BettingWebFragment instance,
      IUnauthorizedControlsNeighborsMarginUpdater marginUpdater) {
    instance.marginUpdater = marginUpdater;
  }

  // Writes the detached audio translation delegate; like every setter here it can also be called
  // on its own, outside injectMembers.
  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BettingWebFragment.detachedAudioTranslationViewDelegate")
  public static void injectDetachedAudioTranslationViewDelegate(BettingWebFragment instance,
      IDetachedAudioTranslationViewDelegate detachedAudioTranslationViewDelegate) {
    instance.detachedAudioTranslationViewDelegate = detachedAudioTranslationViewDelegate;
  }

  // Last field written, so once it is set every injected dependency of this fragment is in place.
  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BettingWebFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(BettingWebFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }
}
