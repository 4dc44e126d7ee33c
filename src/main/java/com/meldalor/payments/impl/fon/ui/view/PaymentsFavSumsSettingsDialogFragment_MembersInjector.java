/*
 * Fills the four dependency fields of an existing PaymentsFavSumsSettingsDialogFragment from
 * Dagger providers fixed at construction. injectMembers first passes the router to the
 * bottom-sheet base class's injector. It then sets the currency factory, app meta info and app
 * features through the static setters below, each assigning one field directly. Each provider is
 * asked once per injectMembers call, so repeated injection overwrites all four fields.
 */
package com.meldalor.payments.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.impl.fon.ui.fragment.BaseBareBottomSheetDialogFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaymentsFavSumsSettingsDialogFragment_MembersInjector implements MembersInjector<PaymentsFavSumsSettingsDialogFragment> {
  /**
   * Handed to the bottom-sheet base class's injector rather than to a setter of this class, so the
   * router lands in a base-class field.
   */
  private final Provider<IRouter> routerProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public PaymentsFavSumsSettingsDialogFragment_MembersInjector(Provider<IRouter> routerProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    this.routerProvider = routerProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Returns a new injector on each call; the distinct Provider types of the four parameters make a
   * misordered argument a compile error.
   */
  public static MembersInjector<PaymentsFavSumsSettingsDialogFragment> create(
      Provider<IRouter> routerProvider, Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new PaymentsFavSumsSettingsDialogFragment_MembersInjector(routerProvider, currencyFactoryProvider, appMetaInfoProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(PaymentsFavSumsSettingsDialogFragment instance) {
    // The base-class field is set before the three fields declared on the dialog fragment,
    // following the class hierarchy.
    BaseBareBottomSheetDialogFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectCurrencyFactory(instance, currencyFactoryProvider.get());
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * Public and static, so it can set the field without an injector instance; the direct assignment
   * needs currencyFactory to stay visible within this package.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.PaymentsFavSumsSettingsDialogFragment.currencyFactory")
  public static void injectCurrencyFactory(PaymentsFavSumsSettingsDialogFragment instance,
      ICurrencyFactory currencyFactory) {
    instance.currencyFactory = currencyFactory;
  }

  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.PaymentsFavSumsSettingsDialogFragment.appMetaInfo")
  public static void injectAppMetaInfo(PaymentsFavSumsSettingsDialogFragment instance,
      IAppMetaInfo appMetaInfo) {
    instance.appMetaInfo = appMetaInfo;
  }

  /**
   * A null instance throws NullPointerException on the assignment; a null appFeatures value is
   * stored as is.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.PaymentsFavSumsSettingsDialogFragment.appFeatures")
  public static void injectAppFeatures(PaymentsFavSumsSettingsDialogFragment instance,
      IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
