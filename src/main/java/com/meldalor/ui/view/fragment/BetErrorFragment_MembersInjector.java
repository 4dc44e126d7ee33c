/*
 * Fills the injectable fields of a BetErrorFragment from three providers: a view model, a
 * BetSlipAdapter and an IUserController. Each time injectMembers runs, it pulls one value from
 * each provider and writes it into the fragment. The view model goes through
 * BaseDialogFragment_MembersInjector, and the other two go through the static setters of this
 * class. The providers are kept from construction, so one injector can fill any number of
 * fragments.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.ui.view.adapter.BetSlipAdapter;
import com.meldalor.ui.viewmodel.contract.IBetErrorViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BetErrorFragment_MembersInjector implements MembersInjector<BetErrorFragment> {
  private final Provider<IBetErrorViewModel> viewModelProvider;

  private final Provider<BetSlipAdapter> betSlipAdapterProvider;

  private final Provider<IUserController> userControllerProvider;

  public BetErrorFragment_MembersInjector(
      Provider<IBetErrorViewModel> viewModelProvider,
      Provider<BetSlipAdapter> betSlipAdapterProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.betSlipAdapterProvider = betSlipAdapterProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<BetErrorFragment> create(
      Provider<IBetErrorViewModel> viewModelProvider,
      Provider<BetSlipAdapter> betSlipAdapterProvider,
      Provider<IUserController> userControllerProvider) {
    return new BetErrorFragment_MembersInjector(
        viewModelProvider, betSlipAdapterProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(BetErrorFragment instance) {
    // The view model is set first, through the dialog base helper. Each get() runs on every call,
    // and if one throws, the fields after it stay unset.
    BaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectBetSlipAdapter(instance, betSlipAdapterProvider.get());
    injectUserController(instance, userControllerProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BetErrorFragment.betSlipAdapter")
  public static void injectBetSlipAdapter(BetErrorFragment instance, BetSlipAdapter betSlipAdapter) {
    // Direct assignment means the target field cannot be private.
    instance.betSlipAdapter = betSlipAdapter;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BetErrorFragment.userController")
  public static void injectUserController(
      BetErrorFragment instance, IUserController userController) {
    instance.userController = userController;
  }
}
