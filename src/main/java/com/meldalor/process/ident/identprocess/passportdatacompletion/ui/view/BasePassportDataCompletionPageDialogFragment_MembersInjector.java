/*
 * Fills the dependency fields of a BasePassportDataCompletionPageDialogFragment after the fragment
 * object already exists, following Dagger's MembersInjector contract. Eight Providers are captured
 * once, through the constructor or create, and are kept unchanged. Each injectMembers call asks
 * every Provider for a value and forwards it to the matching static setter on
 * BaseFragment_MembersInjector. The type parameters tie the view-model provider to the fragment's
 * own VM, so only a view model whose state type is S can be injected. No state besides the final
 * providers is kept between calls.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IBasePassportDataCompletionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePassportDataCompletionPageDialogFragment_MembersInjector<VM extends IBasePassportDataCompletionViewModel<S>, S extends PassportDataCompletionViewState> implements MembersInjector<BasePassportDataCompletionPageDialogFragment<VM, S>> {
  /**
   * Yields the fragment's view model. Its type VM must match the fragment's own VM argument, so a
   * mismatched view model does not compile.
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
   * Stores each provider as given, with no null check. A null provider is accepted here and only
   * fails with a NullPointerException when injectMembers calls get on it.
   */
  public BasePassportDataCompletionPageDialogFragment_MembersInjector(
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
   * Static factory equivalent to the constructor. Because it is a generic method, the compiler can
   * infer VM and S from the provider arguments instead of needing them at the call site.
   */
  public static <VM extends IBasePassportDataCompletionViewModel<S>, S extends PassportDataCompletionViewState> MembersInjector<BasePassportDataCompletionPageDialogFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new BasePassportDataCompletionPageDialogFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  /**
   * Calls get once per provider on every invocation, in a fixed order: view model, dialog factory,
   * typeface factory, session watcher, profile watcher, in-app popups, router, intent handler.
   * Whether two calls return the same object depends on how each binding is scoped elsewhere.
   * Injecting the same fragment twice fetches fresh values and passes them again.
   */
  @Override
  public void injectMembers(
      BasePassportDataCompletionPageDialogFragment<VM, S> instance) {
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
