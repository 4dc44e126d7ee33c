/*
 * Fills the five dependency fields of a SubscriptionsFragment. Providers are stored by the
 * constructor or create and read only inside injectMembers. That method assigns the view model,
 * dialog factory, typeface factory and user controller through BaseFragment_MembersInjector, then
 * the subscriptions adapter through injectAdapter. Each injection calls get() once per provider,
 * so the provider decides whether two fragments share an object.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.SubscriptionsAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISubscriptionsViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<ISubscriptionsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<SubscriptionsAdapter> adapterProvider;

  public SubscriptionsFragment_MembersInjector(
      Provider<ISubscriptionsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<SubscriptionsAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SubscriptionsFragment> create(
      Provider<ISubscriptionsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<SubscriptionsAdapter> adapterProvider) {
    return new SubscriptionsFragment_MembersInjector(
        viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider);
  }

  /**
   * Base-class fields are written first and the adapter last. An exception from any get() leaves
   * the fields after it unassigned, while earlier ones keep their values.
   */
  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the package-visible adapter field directly, with no null check on the adapter, and the
   * annotation names the field this method targets. A null instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SubscriptionsFragment.adapter")
  public static void injectAdapter(SubscriptionsFragment instance, SubscriptionsAdapter adapter) {
    instance.adapter = adapter;
  }
}
