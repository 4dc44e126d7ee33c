/*
 * Fills the injectable fields of BetsOperationsWithdrawalFragment from six Providers held since
 * construction. injectMembers pulls one value from each provider. It sets the four fields declared
 * on the base fragment through BaseFragment_MembersInjector, then the two fragment-specific
 * fields, manualPagingUpdater and appFeatures. The static create and inject helpers let other code
 * build the injector, or set a single field without going through injectMembers.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.view;

import com.solrerix.betsoperationswithdrawal.api.ui.utils.IManualPagingUpdater;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BetsOperationsWithdrawalFragment_MembersInjector implements MembersInjector<BetsOperationsWithdrawalFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IManualPagingUpdater> manualPagingUpdaterProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public BetsOperationsWithdrawalFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IManualPagingUpdater> manualPagingUpdaterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.manualPagingUpdaterProvider = manualPagingUpdaterProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Static entry point that only wraps the constructor; the providers are kept, not resolved,
   * until injectMembers runs.
   */
  public static MembersInjector<BetsOperationsWithdrawalFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IManualPagingUpdater> manualPagingUpdaterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new BetsOperationsWithdrawalFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, manualPagingUpdaterProvider, appFeaturesProvider);
  }

  /**
   * Each provider's get is called anew on every injection, so whether the fragment receives a
   * shared or a fresh object depends on how the provider is bound, not on this class.
   */
  @Override
  public void injectMembers(BetsOperationsWithdrawalFragment instance) {
    // Base fragment fields are set first, before the fields declared on the fragment itself.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // These fields are assigned directly, so they must stay non-private in the fragment.
    injectManualPagingUpdater(instance, manualPagingUpdaterProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation names the fragment field that this static helper assigns.
   */
  @InjectedFieldSignature("com.solrerix.betsoperationswithdrawal.impl.ui.view.BetsOperationsWithdrawalFragment.manualPagingUpdater")
  public static void injectManualPagingUpdater(BetsOperationsWithdrawalFragment instance,
      IManualPagingUpdater manualPagingUpdater) {
    instance.manualPagingUpdater = manualPagingUpdater;
  }

  /**
   * Sets appFeatures with no null check, so a null provider result is stored as is.
   */
  @InjectedFieldSignature("com.solrerix.betsoperationswithdrawal.impl.ui.view.BetsOperationsWithdrawalFragment.appFeatures")
  public static void injectAppFeatures(BetsOperationsWithdrawalFragment instance,
      IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
