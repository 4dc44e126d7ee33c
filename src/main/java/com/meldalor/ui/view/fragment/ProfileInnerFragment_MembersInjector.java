/*
 * Fills the injectable fields of a ProfileInnerFragment from five javax.inject providers that are
 * stored when the injector is built. Each injectMembers call takes one value from every provider.
 * It hands the view model, dialog factory, typeface factory and user controller to the static
 * BaseFragment_MembersInjector helpers, and only then sets the fragment's own bets adapter, so the
 * base fields are always assigned before the adapter. The view model is bound under the
 * IProfileBetViewModel type.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.ProfileBetsAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProfileInnerFragment_MembersInjector implements MembersInjector<ProfileInnerFragment> {
  private final Provider<IProfileBetViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<ProfileBetsAdapter> adapterProvider;

  /**
   * The constructor only stores the providers and calls none of them, so a binding that cannot be
   * satisfied shows up only when injectMembers runs.
   */
  public ProfileInnerFragment_MembersInjector(Provider<IProfileBetViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ProfileBetsAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProfileInnerFragment> create(
      Provider<IProfileBetViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ProfileBetsAdapter> adapterProvider) {
    // Static factory that forwards its arguments to the constructor in the same order, and returns
    // only the MembersInjector interface.
    return new ProfileInnerFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider);
  }

  /**
   * Each get call happens once per injected fragment. Whether two fragments end up with the same
   * adapter or view model depends on the provider's binding, not on this class. If any get throws,
   * the fields set by earlier steps stay assigned and the later ones stay unset.
   */
  @Override
  public void injectMembers(ProfileInnerFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes straight into the fragment's adapter field, so that field must be visible from this
   * package and cannot be private. A null instance throws NullPointerException when the field is
   * accessed.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.ProfileInnerFragment.adapter")
  public static void injectAdapter(ProfileInnerFragment instance, ProfileBetsAdapter adapter) {
    instance.adapter = adapter;
  }
}
