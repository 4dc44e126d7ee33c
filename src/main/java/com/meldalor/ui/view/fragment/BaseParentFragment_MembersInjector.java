package com.meldalor.ui.view.fragment;

import androidx.fragment.app.Fragment;

import com.meldalor.core.ui.viewmodel.contract.IViewModel;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseParentFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseParentFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseParentFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseParentFragment<VM>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseParentFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseParentFragment<VM> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseParentFragment.childFragmentInjector")
  public static <VM extends IViewModel> void injectChildFragmentInjector(
      BaseParentFragment<VM> instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
