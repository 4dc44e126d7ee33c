/*
 * Fills the eight dependency fields of an existing PaymentFragment from Dagger providers that the
 * constructor or create stores in final fields. Each injectMembers call asks every provider for
 * one value and hands it over at once, so the fragment keeps the resolved objects and not the
 * providers. Values flow in class-hierarchy order. The view model, app meta info, theme manager
 * and router go through the deprecated base fragment's injector. The Android injector goes through
 * the base parent fragment's injector. The last three are written by this class's own static
 * setters, each of which assigns one field directly.
 */
package com.meldalor.payments.impl.fon.ui.view;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseParentFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.payments.impl.fon.ui.viewmodel.IPaymentViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  /**
   * Typed as the payment view model but handed to the base fragment injector's injectViewModel, so
   * the field it fills is reached through the base class.
   */
  private final Provider<IPaymentViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Must yield the IScopesProvider bound under the name fragment_scopes_provider, the qualifier
   * declared on injectRxScopeProvider below.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  public PaymentFragment_MembersInjector(Provider<IPaymentViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  /**
   * Static factory with the same effect as the constructor. Each parameter has a distinct Provider
   * type, so an argument passed out of order fails to compile instead of wiring a value into the
   * wrong field.
   */
  public static MembersInjector<PaymentFragment> create(
      Provider<IPaymentViewModel> viewModelProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    return new PaymentFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, androidInjectorProvider, analyticsControllerProvider, intentHandlerProvider, rxScopeProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Every get() runs now, once per call, so injecting the same fragment twice replaces each
    // field with whatever the providers return at that moment.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseParentFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // From here on the values go to fields declared on PaymentFragment itself rather than on its
    // base classes.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
  }

  /**
   * Writes the field directly, which works only while PaymentFragment.analyticsController is not
   * private. A null instance throws NullPointerException here.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.PaymentFragment.analyticsController")
  public static void injectAnalyticsController(PaymentFragment instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.PaymentFragment.intentHandler")
  public static void injectIntentHandler(PaymentFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * The qualifier restates the field's own, so the component fills it from the binding named
   * fragment_scopes_provider; an unqualified IScopesProvider binding does not satisfy it.
   */
  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.PaymentFragment.rxScopeProvider")
  public static void injectRxScopeProvider(PaymentFragment instance, IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }
}
