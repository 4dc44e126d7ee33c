/*
 * Injects the four base-fragment members into a BaseProcessFragment over any IViewModel type. The
 * providers are stored once, and each injectMembers call resolves them in order: view model,
 * dialog factory, typeface factory, then user controller. Each value is handed to
 * BaseFragment_MembersInjector's static helpers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic in VM only, so the provider supplied for the view model has to yield exactly the VM the
 * fragment is typed with.
 */
public final class BaseProcessFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseProcessFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Providers are kept as given; nothing is checked for null until get() runs during injection.
   */
  public BaseProcessFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Generic static factory; it builds a new injector on each call and caches nothing.
   */
  public static <VM extends IViewModel> MembersInjector<BaseProcessFragment<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new BaseProcessFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(BaseProcessFragment<VM> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
