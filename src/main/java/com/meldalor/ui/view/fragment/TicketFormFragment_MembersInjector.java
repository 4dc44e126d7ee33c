/*
 * Fills the injectable fields of a TicketFormFragment from six providers under Dagger's
 * MembersInjector contract. The constructor and create only store the providers, and nothing is
 * fetched until injectMembers calls get on each one. Four values go through
 * BaseFragment_MembersInjector and the currency formatter through
 * AbstractFormFragment_MembersInjector. The analytics and user controllers are then written by
 * this class's own static setters, so the base-class fields are set before the fragment's own.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.view.fragment.base.AbstractFormFragment_MembersInjector;
import com.meldalor.ui.viewmodel.contract.ITicketFormViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketFormFragment_MembersInjector implements MembersInjector<TicketFormFragment> {
  private final Provider<ITicketFormViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Providers are kept exactly as passed, with no null check, so a null provider only fails, with
   * a NullPointerException, once injectMembers calls get on it.
   */
  public TicketFormFragment_MembersInjector(Provider<ITicketFormViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as the MembersInjector interface so
   * callers depend only on that contract.
   */
  public static MembersInjector<TicketFormFragment> create(
      Provider<ITicketFormViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new TicketFormFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, currencyFormatterProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(TicketFormFragment instance) {
    // Every get happens inside this call, so injecting the same fragment a second time overwrites
    // each field with whatever the providers return at that moment.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    // The user controller provider is asked here for the base field and asked again below for
    // usersController; whether both fields end up holding one object depends on how that binding
    // is scoped, not on this class.
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    AbstractFormFragment_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectUsersController(instance, userControllerProvider.get());
  }

  /**
   * The annotation records which field this setter writes, and the direct assignment requires that
   * field to be reachable from this package rather than private.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.TicketFormFragment.analyticsController")
  public static void injectAnalyticsController(TicketFormFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Writes the fragment's own usersController field, separate from the base-class user controller
   * set through BaseFragment_MembersInjector.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.TicketFormFragment.usersController")
  public static void injectUsersController(TicketFormFragment instance,
      IUserController usersController) {
    instance.usersController = usersController;
  }
}
