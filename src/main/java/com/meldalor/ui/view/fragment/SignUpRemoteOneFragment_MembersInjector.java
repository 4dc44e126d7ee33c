/*
 * Fills a SignUpRemoteOneFragment's injectable members from five Dagger providers. Nothing is
 * fetched at construction. Each injectMembers call asks every provider once, gives the four shared
 * values to BaseFragment_MembersInjector, and writes dateFormatFactory itself. Since the providers
 * sit in final fields, the same injector can fill any number of fragments, and a second call on
 * one fragment overwrites its members with the new get() results.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignUpRemoteOneFragment_MembersInjector
    implements MembersInjector<SignUpRemoteOneFragment> {
  private final Provider<ISignUpRemoteOneViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Stores the five providers in the order given; none is checked for null here, so a missing one
   * fails with NullPointerException inside injectMembers.
   */
  public SignUpRemoteOneFragment_MembersInjector(
      Provider<ISignUpRemoteOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  public static MembersInjector<SignUpRemoteOneFragment> create(
      Provider<ISignUpRemoteOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new SignUpRemoteOneFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, dateFormatFactoryProvider);
  }

  /**
   * The base members are assigned first and dateFormatFactory last; a provider that throws halts
   * the sequence, leaving its member and every later one unset.
   */
  @Override
  public void injectMembers(SignUpRemoteOneFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * A plain field write, which needs dateFormatFactory to stay non-private and reachable from this
   * package; the annotation names that field.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SignUpRemoteOneFragment.dateFormatFactory")
  public static void injectDateFormatFactory(SignUpRemoteOneFragment instance,
      DateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }
}
