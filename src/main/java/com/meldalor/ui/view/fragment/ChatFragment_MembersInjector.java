/*
 * Injects a ChatFragment's dependencies for Dagger. The constructor keeps five providers, and
 * injectMembers pulls one value from each. It passes the view model, dialog factory, typeface
 * factory and user controller to BaseFragment_MembersInjector and places the chat adapter in the
 * fragment's own field. create is a static factory that just forwards to the constructor.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.ChatAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IChatViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector
    implements MembersInjector<ChatFragment> {
  /**
   * All five providers stay untouched until injectMembers; the constructor performs no lookups or
   * null checks.
   */
  private final Provider<IChatViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<ChatAdapter> adapterProvider;

  public ChatFragment_MembersInjector(Provider<IChatViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ChatAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<IChatViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ChatAdapter> adapterProvider) {
    return new ChatFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider);
  }

  /**
   * Makes one get() call per provider per call, in this fixed order, so any work a provider does
   * on get() happens in this sequence; a repeat call replaces every field with fresh results.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Direct field write, which requires ChatFragment.adapter to be visible within this package; the
   * annotation names that field for Dagger.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.ChatFragment.adapter")
  public static void injectAdapter(ChatFragment instance, ChatAdapter adapter) {
    instance.adapter = adapter;
  }
}
