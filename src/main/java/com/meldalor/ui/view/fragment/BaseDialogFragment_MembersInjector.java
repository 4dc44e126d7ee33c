package com.meldalor.ui.view.fragment;

import com.meldalor.core.ui.viewmodel.contract.IViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseDialogFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  public BaseDialogFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseDialogFragment<VM>> create(
      Provider<VM> viewModelProvider) {
    return new BaseDialogFragment_MembersInjector<VM>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<VM> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseDialogFragment.viewModel")
  public static <VM extends IViewModel> void injectViewModel(BaseDialogFragment<VM> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }
}
