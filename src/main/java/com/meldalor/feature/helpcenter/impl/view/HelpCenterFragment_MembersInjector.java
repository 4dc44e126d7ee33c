/*
 * Dagger members injector that fills the injectable fields of an existing HelpCenterFragment.
 * injectMembers first sets the four fields declared on the base fragment: scopes provider, router,
 * theme manager and app meta info. It sets these through BaseFragment_MembersInjector. It then
 * sets the two fields HelpCenterFragment declares itself, appFeatures and intentHandler, through
 * this class's static setters. Each injectMembers call reads every provider once, so component
 * scoping decides whether fragments share these objects. The static setters write a single field
 * each and can also be called on their own.
 */
package com.meldalor.feature.helpcenter.impl.view;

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

public final class HelpCenterFragment_MembersInjector implements MembersInjector<HelpCenterFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Keeps one provider per injected field. The first four feed base-fragment fields and the last
   * two feed HelpCenterFragment's own fields.
   */
  public HelpCenterFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The six providers must be passed
   * in the constructor's order, since two swapped providers of different types would not compile
   * but a caller passing the wrong binding of the right type would.
   */
  public static MembersInjector<HelpCenterFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new HelpCenterFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, appFeaturesProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(HelpCenterFragment instance) {
    // Base-class fields are set before subclass fields. Each injected fragment triggers one get()
    // on every provider, so injecting two fragments calls each provider twice.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // Only HelpCenterFragment's own fields are written from here. Direct assignment in the setters
    // below requires those fields to be non-private and reachable from this package.
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * The annotation records which field this setter targets, tying it to
   * HelpCenterFragment.appFeatures.
   */
  @InjectedFieldSignature("com.meldalor.feature.helpcenter.impl.view.HelpCenterFragment.appFeatures")
  public static void injectAppFeatures(HelpCenterFragment instance, IAppFeatures appFeatures) {
    // Stores whatever value the provider returned, with no check or transformation.
    instance.appFeatures = appFeatures;
  }

  /**
   * Marks this setter as the writer of HelpCenterFragment.intentHandler.
   */
  @InjectedFieldSignature("com.meldalor.feature.helpcenter.impl.view.HelpCenterFragment.intentHandler")
  public static void injectIntentHandler(HelpCenterFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
