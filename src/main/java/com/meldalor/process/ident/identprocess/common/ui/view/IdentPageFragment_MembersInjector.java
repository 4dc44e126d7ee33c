/*
 * Fills the injectable members of an IdentPageFragment. It asks each of eight stored providers for
 * a value and forwards it to the corresponding static setter on BaseFragment_MembersInjector, so
 * the targets are the base fragment's members. Providers are captured at construction, or through
 * create, and stay untouched until injectMembers pulls from them. Its shape matches the
 * dialog-fragment injector beside it, including the VM parameter that binds the view model
 * provider to the fragment's declared view model type.
 */
package com.meldalor.process.ident.identprocess.common.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IIdentPageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentPageFragment_MembersInjector<VM extends IIdentPageViewModel> implements MembersInjector<IdentPageFragment<VM>> {
  /**
   * Uses the injector's VM parameter, so the view model supplied to the fragment is exactly the
   * subtype of IIdentPageViewModel that the fragment is parameterised with.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Only assigns the eight providers to final fields. No value is fetched here and nothing is
   * checked for null, so a bad provider fails later inside injectMembers.
   */
  public IdentPageFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Static entry point with the same parameters as the constructor. VM is inferred from the
   * arguments, and the returned injector accepts only an IdentPageFragment with that VM.
   */
  public static <VM extends IIdentPageViewModel> MembersInjector<IdentPageFragment<VM>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new IdentPageFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);}

  /**
   * Each call fetches a value from every provider in the order below and hands it to
   * BaseFragment_MembersInjector. Repeating the call on one fragment therefore asks every provider
   * again; the provider's own scope decides whether the object is shared.
   */
  @Override
  public void injectMembers(IdentPageFragment<VM> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
