/*
 * Fills the injectable fields of a TicketFragment that already exists, for Dagger. The constructor
 * stores seven Providers. injectMembers reads each one once and writes the values into the
 * fragment. It first sets the four fields inherited from the base fragment through
 * BaseFragment_MembersInjector. It then sets the intent handler, feature flags and clock declared
 * on TicketFragment through the static methods below. These fields are assigned after the fragment
 * is built, so the fragment sees the injected values only after injectMembers has run.
 */
package com.meldalor.tickets.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketFragment_MembersInjector implements MembersInjector<TicketFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IClock> clockProvider;

  /**
   * Parameter order follows injectMembers: the base-fragment dependencies come first, then the
   * fragment's own three.
   */
  public TicketFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IClock> clockProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<TicketFragment> create(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IClock> clockProvider) {
    return new TicketFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, appFeaturesProvider, clockProvider);
  }

  @Override
  public void injectMembers(TicketFragment instance) {
    // Inherited fields are set before the subclass fields. Every call reads all seven providers,
    // so injecting the same fragment twice replaces each field with a fresh provider result.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectClock(instance, clockProvider.get());
  }

  /**
   * The annotation names the fragment field this method writes. The field is assigned directly, so
   * it must not be private and must stay reachable from this package.
   */
  @InjectedFieldSignature("com.meldalor.tickets.impl.fon.ui.view.TicketFragment.intentHandler")
  public static void injectIntentHandler(TicketFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Same direct-assignment pattern for the feature flags field; it has the same visibility
   * requirement as the intent handler.
   */
  @InjectedFieldSignature("com.meldalor.tickets.impl.fon.ui.view.TicketFragment.appFeatures")
  public static void injectAppFeatures(TicketFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  /**
   * Sets the clock last. A fragment that reads time from this field must wait until injection has
   * finished.
   */
  @InjectedFieldSignature("com.meldalor.tickets.impl.fon.ui.view.TicketFragment.clock")
  public static void injectClock(TicketFragment instance, IClock clock) {
    instance.clock = clock;
  }
}
