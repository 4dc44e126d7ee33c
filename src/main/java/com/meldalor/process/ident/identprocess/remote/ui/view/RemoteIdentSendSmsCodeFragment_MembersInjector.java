/*
 * Injects the fields of a RemoteIdentSendSmsCodeFragment through Dagger's MembersInjector
 * contract. The constructor, or the equivalent static create method, stores nine providers without
 * resolving any of them. Each call to injectMembers then calls get() on every provider and passes
 * the result to a static setter, so values are fetched when injection happens and not when the
 * injector is built. Eight values go to setters on BaseFragment_MembersInjector and the analytics
 * controller goes to BaseRemoteIdentPageFragment_MembersInjector, so fields declared at two levels
 * of the fragment's class hierarchy are filled in one pass.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentSendSmsCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteIdentSendSmsCodeFragment_MembersInjector implements MembersInjector<RemoteIdentSendSmsCodeFragment> {
  /**
   * Typed to the screen-specific view model, but injectMembers hands its value to the base
   * fragment's general view model setter.
   */
  private final Provider<IRemoteIdentSendSmsCodeViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The only provider whose value goes to the remote ident page base class instead of
   * BaseFragment.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  public RemoteIdentSendSmsCodeFragment_MembersInjector(
      Provider<IRemoteIdentSendSmsCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Has the same effect as the constructor but returns the injector as the MembersInjector
   * interface, so callers depend only on injectMembers; every argument is forwarded unchanged.
   */
  public static MembersInjector<RemoteIdentSendSmsCodeFragment> create(
      Provider<IRemoteIdentSendSmsCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new RemoteIdentSendSmsCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Must run before the fragment uses any of these fields. Each provider's result is stored as
   * returned, with no check here, and a second call on the same fragment fetches from all nine
   * providers again.
   */
  @Override
  public void injectMembers(RemoteIdentSendSmsCodeFragment instance) {
    // Each get() runs once per injection, so the fragment receives whatever the binding behind
    // each provider yields at that moment.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Runs after the eight BaseFragment setters; because this setter accepts the fragment, the
    // fragment must be assignable to the type that BaseRemoteIdentPageFragment's injector expects.
    BaseRemoteIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
