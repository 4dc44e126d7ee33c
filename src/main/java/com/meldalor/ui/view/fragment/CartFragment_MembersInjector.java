/*
 * Injects a CartFragment with six dependencies drawn from providers held since construction. The
 * view model, dialog factory, typeface factory and user controller are set through
 * BaseFragment_MembersInjector. The child-fragment DispatchingAndroidInjector goes through
 * BaseParentFragment_MembersInjector, and the CurrencyFormatter is set by this class's own setter.
 * injectMembers therefore writes fields through three different helper classes, in one fixed
 * order.
 */
package com.meldalor.ui.view.fragment;

import androidx.fragment.app.Fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ICartViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<ICartViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Supplies the dagger.android injector for this fragment's child fragments. Being wrapped in a
   * Provider, it is fetched only at injection time.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * Providers are taken in the same order as the fields and kept without checks. Their types all
   * differ, so swapped arguments fail to compile.
   */
  public CartFragment_MembersInjector(
      Provider<ICartViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<ICartViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new CartFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        userControllerProvider,
        childFragmentInjectorProvider,
        currencyFormatterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    // The child-fragment injector is set after the BaseFragment fields and before
    // currencyFormatter. If its provider throws, the formatter is left unset.
    BaseParentFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * Writes the currencyFormatter field named by the annotation directly. It can be called alone
   * when only the formatter needs setting.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.CartFragment.currencyFormatter")
  public static void injectCurrencyFormatter(
      CartFragment instance, CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
