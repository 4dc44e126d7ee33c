/*
 * Fills the dependency fields of a password-change dialog fragment: the constructor stores eight
 * providers, and injectMembers takes one value from each and hands it to the shared base-fragment
 * setters. Nothing is resolved when the injector is built, only when injectMembers runs. The
 * injector keeps no other state, so one instance can be applied to any number of fragments,
 * calling get() on every provider again for each one.
 */
package com.meldalor.process.passwordchange.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState;
import com.meldalor.process.passwordchange.ui.viewmodel.IBasePasswordChangeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * VM is bound to a view model over the same view-state type S that the fragment renders, so a
 * mismatched pair fails to compile here rather than at run time.
 */
public final class BasePasswordChangePageDialogFragment_MembersInjector<VM extends IBasePasswordChangeViewModel<S>, S extends PasswordChangeViewState> implements MembersInjector<BasePasswordChangePageDialogFragment<VM, S>> {
  /**
   * Supplies the screen's view model; its type is the VM parameter, so one injector class serves
   * every concrete dialog page.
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
   * Stores the providers as given without checking them; a null provider only surfaces as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public BasePasswordChangePageDialogFragment_MembersInjector(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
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
   * Static factory taking the same arguments as the constructor, so callers can have VM and S
   * inferred from the providers instead of writing them out.
   */
  public static <VM extends IBasePasswordChangeViewModel<S>, S extends PasswordChangeViewState> MembersInjector<BasePasswordChangePageDialogFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new BasePasswordChangePageDialogFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(BasePasswordChangePageDialogFragment<VM, S> instance) {
    // Each line calls get() once per injection, so the provider, not this code, decides whether
    // the fragment receives a new object or a shared one. The calls run in this fixed order; if
    // one get() throws, the fields after it stay unset on this instance.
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
