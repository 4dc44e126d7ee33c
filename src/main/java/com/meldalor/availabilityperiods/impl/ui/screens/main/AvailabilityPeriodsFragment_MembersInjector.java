/*
 * Fills the injectable fields of an AvailabilityPeriodsFragment from five Providers held since
 * construction. injectMembers writes the four fields declared by the base fragment through
 * BaseFragment_MembersInjector, then the fragment's own intentHandler through injectIntentHandler.
 * Each call asks every Provider again, so whether two fragments share an object depends on that
 * Provider's scope.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityPeriodsFragment_MembersInjector implements MembersInjector<AvailabilityPeriodsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  // Only stores the Providers; none is called until injectMembers runs.
  public AvailabilityPeriodsFragment_MembersInjector(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<AvailabilityPeriodsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new AvailabilityPeriodsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(AvailabilityPeriodsFragment instance) {
    // Base-class fields are filled before the subclass field, in the same order on every call; if
    // a Provider throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  // Assigns the field directly, so intentHandler must stay non-private in this package; the static
  // form lets other code set it without going through a Provider.
  @InjectedFieldSignature("com.meldalor.availabilityperiods.impl.ui.screens.main.AvailabilityPeriodsFragment.intentHandler")
  public static void injectIntentHandler(AvailabilityPeriodsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
