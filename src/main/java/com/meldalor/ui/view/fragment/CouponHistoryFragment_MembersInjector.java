/*
 * Injects a CouponHistoryFragment for Dagger. The constructor keeps six providers, and
 * injectMembers resolves each once. It sends the view model, dialog factory, typeface factory and
 * user controller to BaseFragment_MembersInjector and writes the history adapter and analytics
 * controller directly into the fragment through the two static helpers. Those helpers are public,
 * so a caller can set one of these fields without building the whole injector.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.HistoryAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IHistoryViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CouponHistoryFragment_MembersInjector
    implements MembersInjector<CouponHistoryFragment> {
  private final Provider<IHistoryViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * The adapter and analytics providers feed the fragment's own fields; the other four feed fields
   * handled by BaseFragment_MembersInjector.
   */
  private final Provider<HistoryAdapter> adapterProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  public CouponHistoryFragment_MembersInjector(
      Provider<IHistoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<HistoryAdapter> adapterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Static factory identical in effect to the constructor.
   */
  public static MembersInjector<CouponHistoryFragment> create(
      Provider<IHistoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<HistoryAdapter> adapterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new CouponHistoryFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider, analyticsControllerProvider);
  }

  /**
   * Base fields come first, then the adapter, then the analytics controller, with one get() each;
   * if a provider throws, every field after it in this order stays unset.
   */
  @Override
  public void injectMembers(CouponHistoryFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Assigns CouponHistoryFragment.adapter directly, so that field must be reachable from this
   * package; the annotation records its full name.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.CouponHistoryFragment.adapter")
  public static void injectAdapter(CouponHistoryFragment instance, HistoryAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Same direct write for analyticsController; the argument is stored without a null check.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.CouponHistoryFragment.analyticsController")
  public static void injectAnalyticsController(CouponHistoryFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
