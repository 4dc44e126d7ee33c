/*
 * Injects any ProcessFragment parameterized by a view-model type VM that extends
 * IBaseHandleProcessViewModel. The view-model provider carries the same VM, so the type system
 * ties the supplied view model to the fragment's declared type. The other three providers (dialog
 * factory, typeface factory, user controller) have fixed types. injectMembers resolves each
 * provider and passes the value to the base fragment injector's static helpers, as the concrete
 * fragments' injectors do.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessFragment_MembersInjector<VM extends IBaseHandleProcessViewModel> implements MembersInjector<ProcessFragment<VM>> {
  /**
   * Provider<VM> rather than the bare interface means a ProcessFragment of a narrower view-model
   * type cannot be handed a broader view model.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public ProcessFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * The static create declares its own VM type parameter because the class-level one is not in
   * scope in a static method; Java infers it from the viewModelProvider argument.
   */
  public static <VM extends IBaseHandleProcessViewModel> MembersInjector<ProcessFragment<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new ProcessFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(ProcessFragment<VM> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
