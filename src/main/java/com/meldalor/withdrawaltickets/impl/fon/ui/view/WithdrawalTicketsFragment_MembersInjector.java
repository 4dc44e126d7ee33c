/*
 * Fills a WithdrawalTicketsFragment's injected fields from six Providers held since construction.
 * injectMembers first sets the four base fragment fields through BaseFragment_MembersInjector,
 * then this fragment's intent handler and app feature settings. Each provider's get is called once
 * per injection, so sharing of instances is left to the providers. The two static methods each
 * assign one field and can be used alone.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WithdrawalTicketsFragment_MembersInjector implements
    MembersInjector<WithdrawalTicketsFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call fetches its instances
   * again.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public WithdrawalTicketsFragment_MembersInjector(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IAppFeatures> appFeaturesProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Static factory equal to the constructor; the intent handler provider comes before the app
   * features provider.
   */
  public static MembersInjector<WithdrawalTicketsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new WithdrawalTicketsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(WithdrawalTicketsFragment instance) {
    // Base-class fields are set first, then this fragment's two fields, one get call each.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation names the target field in full; the direct assignment needs that field to be
   * non-private.
   */
  @InjectedFieldSignature("com.meldalor.withdrawaltickets.impl.fon.ui.view.WithdrawalTicketsFragment.intentHandler")
  public static void injectIntentHandler(WithdrawalTicketsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.withdrawaltickets.impl.fon.ui.view.WithdrawalTicketsFragment.appFeatures")
  public static void injectAppFeatures(WithdrawalTicketsFragment instance,
      IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
