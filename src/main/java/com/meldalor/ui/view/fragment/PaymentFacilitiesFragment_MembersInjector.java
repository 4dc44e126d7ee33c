/*
 * Populates a PaymentFacilitiesFragment from five providers. Four of them supply the view model,
 * dialog factory, typeface factory and user controller, and their values go through the base
 * fragment's static helpers. The fifth supplies a PaymentFacilitiesAdapter, which this class's own
 * injectAdapter sets. Construction through create only keeps the providers. injectMembers resolves
 * each one, writes the base-class values first and sets the adapter last, so by then the other
 * four fields have already been assigned.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.PaymentFacilitiesAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IPaymentFacilitiesViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaymentFacilitiesFragment_MembersInjector implements MembersInjector<PaymentFacilitiesFragment> {
  private final Provider<IPaymentFacilitiesViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * This is the only provider here that feeds a field declared on the fragment subclass rather
   * than through the base fragment's injector.
   */
  private final Provider<PaymentFacilitiesAdapter> adapterProvider;

  public PaymentFacilitiesFragment_MembersInjector(
      Provider<IPaymentFacilitiesViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<PaymentFacilitiesAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PaymentFacilitiesFragment> create(
      Provider<IPaymentFacilitiesViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<PaymentFacilitiesAdapter> adapterProvider) {
    return new PaymentFacilitiesFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PaymentFacilitiesFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    // Routing through the public static helper instead of assigning inline lets other code set the
    // adapter the same way without going through a provider.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. Because the assignment is made from
   * another class, the adapter field must be package-visible or wider; making it private would
   * stop this line from compiling.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.PaymentFacilitiesFragment.adapter")
  public static void injectAdapter(PaymentFacilitiesFragment instance,
      PaymentFacilitiesAdapter adapter) {
    instance.adapter = adapter;
  }
}
