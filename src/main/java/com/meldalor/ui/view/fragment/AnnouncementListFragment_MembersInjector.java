/*
 * Fills the dependencies of an AnnouncementListFragment through Dagger's MembersInjector contract.
 * Six javax.inject Providers are captured once, either by the constructor or through create, and
 * each injectMembers call asks every provider for a value and writes it into the given fragment.
 * The four members shared with other fragments go through BaseFragment_MembersInjector's static
 * helpers first. The list's own adapter and currency formatter are set afterwards by the two
 * static methods at the bottom, which can also be called on their own.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.AnnouncementAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IAnnouncementListViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AnnouncementListFragment_MembersInjector implements MembersInjector<AnnouncementListFragment> {
  /**
   * A provider is held here, not a resolved value, so each injected fragment receives whatever the
   * binding behind it yields at the moment of injection.
   */
  private final Provider<IAnnouncementListViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<AnnouncementAdapter> adapterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * No argument is checked for null; a null provider only shows up as a NullPointerException when
   * injectMembers calls get() on it.
   */
  public AnnouncementListFragment_MembersInjector(
      Provider<IAnnouncementListViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<AnnouncementAdapter> adapterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  /**
   * Static factory that only forwards to the constructor and caches nothing, so each call returns
   * a separate injector over the same providers.
   */
  public static MembersInjector<AnnouncementListFragment> create(
      Provider<IAnnouncementListViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<AnnouncementAdapter> adapterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new AnnouncementListFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        userControllerProvider,
        adapterProvider,
        currencyFormatterProvider);
  }

  @Override
  public void injectMembers(AnnouncementListFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The assignment below
   * reaches that field directly, so adapter must stay visible from this package.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.AnnouncementListFragment.adapter")
  public static void injectAdapter(
      AnnouncementListFragment instance, AnnouncementAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Uses the same direct-assignment pattern as injectAdapter; a null formatter is stored as it is,
   * without any check.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.AnnouncementListFragment.currencyFormatter")
  public static void injectCurrencyFormatter(
      AnnouncementListFragment instance, CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
