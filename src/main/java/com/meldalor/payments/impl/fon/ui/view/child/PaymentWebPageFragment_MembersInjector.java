/*
 * Fills the dependency fields of a PaymentWebPageFragment from seven providers that are held since
 * construction. injectMembers first hands the view model, router, app meta info and theme manager
 * to BaseFragment_MembersInjector, which sets the fields the fragment inherits. It then assigns
 * the analytics controller, scope provider and feature flags to the fragment's own fields through
 * this class's static inject methods. No provider is queried until injectMembers runs, so the
 * fragment holds none of these collaborators before that call returns.
 */
package com.meldalor.payments.impl.fon.ui.view.child;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IPaymentWebPageViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentWebPageFragment_MembersInjector implements MembersInjector<PaymentWebPageFragment> {
  /**
   * Its value ends up in a field the fragment inherits, set through BaseFragment_MembersInjector
   * rather than by a setter of this class; the next three providers are handled the same way.
   */
  private final Provider<IPaymentWebPageViewModel> viewModelProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  /**
   * Must yield the IScopesProvider bound under the "fragment_scopes_provider" qualifier, the same
   * qualifier carried by injectRxScopeProvider.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Only stores the providers and calls get() on none of them, so a binding that would fail is not
   * exercised until injectMembers.
   */
  public PaymentWebPageFragment_MembersInjector(
      Provider<IPaymentWebPageViewModel> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IScopesProvider> rxScopeProvider, Provider<IAppFeatures> appFeaturesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  public static MembersInjector<PaymentWebPageFragment> create(
      Provider<IPaymentWebPageViewModel> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IScopesProvider> rxScopeProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new PaymentWebPageFragment_MembersInjector(viewModelProvider, routerProvider, appMetaInfoProvider, themeManagerProvider, analyticsControllerProvider, rxScopeProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(PaymentWebPageFragment instance) {
    // Inherited fields are set before the fragment's own ones, and get() runs once per field on
    // every call, so injecting the same fragment twice asks each provider again and overwrites
    // every field.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * Writes the value straight into the fragment's field with no check, so a null argument leaves
   * the field null; the annotation records which field is the target, and the method can be called
   * on its own without any provider.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.PaymentWebPageFragment.analyticsController")
  public static void injectAnalyticsController(PaymentWebPageFragment instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.PaymentWebPageFragment.rxScopeProvider")
  public static void injectRxScopeProvider(PaymentWebPageFragment instance,
      IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.PaymentWebPageFragment.appFeatures")
  public static void injectAppFeatures(PaymentWebPageFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
