/*
 * Fills the injectable fields of a ClubsListFragment from six Dagger providers that are held from
 * construction. Each injectMembers call takes one value from each provider. The view model,
 * router, app meta info and theme manager go to the setters of BaseFragment_MembersInjector in
 * core.fragment.base. The intent handler and scope provider are set through this class's own
 * static setters. Because those setters are public and static, they can be called without an
 * instance of this class.
 */
package com.meldalor.feature.club.impl.ui.view.child;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.feature.club.impl.ui.viewmodel.child.IClubsListViewModel;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class ClubsListFragment_MembersInjector implements MembersInjector<ClubsListFragment> {
  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs, and
   * each injection call asks every provider again.
   */
  private final Provider<IClubsListViewModel> viewModelProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IScopesProvider> rxScopeProvider;

  public ClubsListFragment_MembersInjector(Provider<IClubsListViewModel> viewModelProvider,
      Provider<IRouter> routerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  /**
   * Only wraps the constructor and caches nothing, so each call builds a separate injector.
   */
  public static MembersInjector<ClubsListFragment> create(
      Provider<IClubsListViewModel> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IScopesProvider> rxScopeProvider) {
    return new ClubsListFragment_MembersInjector(viewModelProvider, routerProvider, appMetaInfoProvider, themeManagerProvider, intentHandlerProvider, rxScopeProvider);
  }

  @Override
  public void injectMembers(ClubsListFragment instance) {
    // Fields go through the base-class setters first, then the two setters of this class. If a
    // provider's get throws, the statements after it do not run, so those fields stay unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.feature.club.impl.ui.view.child.ClubsListFragment.intentHandler")
  public static void injectIntentHandler(ClubsListFragment instance, IIntentHandler intentHandler) {
    // Assigns the field directly, so intentHandler must stay visible to this package, and making
    // it private breaks compilation here.
    instance.intentHandler = intentHandler;
  }

  /**
   * The qualifier marks that this field takes the IScopesProvider bound under the name
   * fragment_scopes_provider rather than an unqualified binding.
   */
  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.feature.club.impl.ui.view.child.ClubsListFragment.rxScopeProvider")
  public static void injectRxScopeProvider(ClubsListFragment instance,
      IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }
}
