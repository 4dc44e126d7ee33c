package com.meldalor.ui.view.fragment;

import com.meldalor.core.ui.viewmodel.contract.IViewModel;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public BaseFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new BaseFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
    injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    injectUserController(instance, userControllerProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseFragment.viewModel")
  public static <VM extends IViewModel> void injectViewModel(BaseFragment<VM> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseFragment.dialogFactory")
  public static <VM extends IViewModel> void injectDialogFactory(BaseFragment<VM> instance,
      IDialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseFragment.typefaceFactory")
  public static <VM extends IViewModel> void injectTypefaceFactory(BaseFragment<VM> instance,
      TypefaceFactory typefaceFactory) {
    instance.typefaceFactory = typefaceFactory;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseFragment.userController")
  public static <VM extends IViewModel> void injectUserController(BaseFragment<VM> instance,
      IUserController userController) {
    instance.userController = userController;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseFragment.sessionWatcher")
  public static <VM extends IViewModel> void injectSessionWatcher(BaseFragment<VM> instance,
      ISessionController.Watcher sessionWatcher) {
    instance.sessionWatcher = sessionWatcher;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseFragment.profileWatcher")
  public static <VM extends IViewModel> void injectProfileWatcher(BaseFragment<VM> instance,
      IProfileController.Watcher profileWatcher) {
    instance.profileWatcher = profileWatcher;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseFragment.inAppMessagingPopupsUC")
  public static <VM extends IViewModel> void injectInAppMessagingPopupsUC(BaseFragment<VM> instance,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC) {
    instance.inAppMessagingPopupsUC = inAppMessagingPopupsUC;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseFragment.router")
  public static <VM extends IViewModel> void injectRouter(BaseFragment<VM> instance, IRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BaseFragment.intentHandler")
  public static <VM extends IViewModel> void injectIntentHandler(BaseFragment<VM> instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
