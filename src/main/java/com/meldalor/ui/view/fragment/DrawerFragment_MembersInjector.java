/*
 * Fills a DrawerFragment's dependencies: four go through BaseFragment_MembersInjector and two
 * belong to the drawer itself, a currency formatter and an AppFeatures object. The providers are
 * kept from construction, and injectMembers reads one value from each in a fixed order. It hands
 * the first four to the base injector and writes the last two onto the fragment through this
 * class's own static methods. Those static methods are public and can be called on their own, each
 * setting one field without touching the others.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IDrawerViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<IDrawerViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Keeps the six providers exactly as given; none is read or null-checked until injectMembers
   * runs.
   */
  public DrawerFragment_MembersInjector(
      Provider<IDrawerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  public static MembersInjector<DrawerFragment> create(
      Provider<IDrawerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new DrawerFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, currencyFormatterProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // Base-type values go in first, so if any of these provider reads or calls throws, the two
    // drawer-specific fields are left unset.
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so currencyFormatter must stay reachable from this
   * package (not private), and the annotation records which field this method targets. A null
   * instance throws NullPointerException, and a null formatter is stored as is.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.DrawerFragment.currencyFormatter")
  public static void injectCurrencyFormatter(DrawerFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Follows the same pattern as injectCurrencyFormatter for the appFeatures field, and it is the
   * last assignment injectMembers makes.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.DrawerFragment.appFeatures")
  public static void injectAppFeatures(DrawerFragment instance, AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
