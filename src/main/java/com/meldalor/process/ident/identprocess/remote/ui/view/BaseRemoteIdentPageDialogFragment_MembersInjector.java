/*
 * Injects the fields of a BaseRemoteIdentPageDialogFragment. The injector keeps eight providers.
 * injectMembers takes one value from each and passes it to the matching static setter of
 * BaseFragment_MembersInjector, so every member filled here belongs to the base fragment layer.
 * The two type parameters tie the view model to its view state, so the view model provider must
 * produce a view model whose state type is the fragment's S. Unlike the page-fragment injector,
 * this one sets no field declared by the dialog fragment itself.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IBaseRemoteIdentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic over VM and S so one injector class serves every dialog page, with the compiler checking
 * that the view model's state type matches.
 */
public final class BaseRemoteIdentPageDialogFragment_MembersInjector<VM extends IBaseRemoteIdentViewModel<S>, S extends RemoteIdentViewState> implements MembersInjector<BaseRemoteIdentPageDialogFragment<VM, S>> {
  /**
   * Supplies the page's view model. Its concrete VM type is fixed by whoever calls create, not by
   * this class.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  /**
   * The session and profile watchers are nested Watcher types of their controllers, not the
   * controllers themselves.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public BaseRemoteIdentPageDialogFragment_MembersInjector(Provider<VM> viewModelProvider,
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
   * Static factory so the compiler infers VM and S from the providers passed in. It only stores
   * them; no provider is queried until injectMembers runs.
   */
  public static <VM extends IBaseRemoteIdentViewModel<S>, S extends RemoteIdentViewState> MembersInjector<BaseRemoteIdentPageDialogFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new BaseRemoteIdentPageDialogFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(BaseRemoteIdentPageDialogFragment<VM, S> instance) {
    // Members are set in this order, view model first and intent handler last. If a provider
    // throws partway through, the earlier members are already set and the later ones stay unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // Each call to injectMembers queries every provider again, so injecting the same fragment
    // twice replaces all eight members.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
