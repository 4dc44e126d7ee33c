/*
 * Fills the dependencies of an AnnouncementPagerFragment through Dagger's MembersInjector
 * contract. The constructor or create captures six Providers once, and each injectMembers call
 * draws one value from every provider and writes it into the fragment. The four common members go
 * through BaseFragment_MembersInjector, and the child fragment injector goes through
 * BaseParentFragment_MembersInjector. The currency formatter is set last by this class's own
 * static helper. Unlike the list injector, this class has no adapter member.
 */
package com.meldalor.ui.view.fragment;

import androidx.fragment.app.Fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IAnnouncementPagerViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AnnouncementPagerFragment_MembersInjector implements MembersInjector<AnnouncementPagerFragment> {
  private final Provider<IAnnouncementPagerViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Typed to androidx.fragment.app.Fragment, matching the import above. It is the only member
   * handed to BaseParentFragment_MembersInjector rather than to BaseFragment_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * Stores the providers as given, with no null checks; a null one fails only when injectMembers
   * calls get() on it.
   */
  public AnnouncementPagerFragment_MembersInjector(
      Provider<IAnnouncementPagerViewModel> viewModelProvider,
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

  /**
   * Static factory that only forwards to the constructor; repeated calls build independent
   * injectors over the same providers.
   */
  public static MembersInjector<AnnouncementPagerFragment> create(
      Provider<IAnnouncementPagerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new AnnouncementPagerFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        userControllerProvider,
        childFragmentInjectorProvider,
        currencyFormatterProvider);
  }

  @Override
  public void injectMembers(AnnouncementPagerFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    // get() yields the dispatching injector that the pager passes on for its child fragments.
    BaseParentFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * The annotation names the exact field written below. Because the assignment is direct,
   * currencyFormatter must stay visible from this package.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.AnnouncementPagerFragment.currencyFormatter")
  public static void injectCurrencyFormatter(
      AnnouncementPagerFragment instance, CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
