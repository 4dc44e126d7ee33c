/*
 * Performs field injection for the processing page fragment. Nine Providers are captured in the
 * constructor, and every injectMembers call asks each one for a value exactly once. Eight of the
 * values reach base-fragment fields through that class's static setters. The analytics controller
 * reaches the remote-ident page level through its own injector's setter. Nothing here is written
 * directly, because this fragment adds no injected field of its own.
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
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentProcessingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteIdentProcessingFragment_MembersInjector implements MembersInjector<RemoteIdentProcessingFragment> {
  /**
   * Supplies the processing page's view model interface. That interface is passed into the base
   * view-model setter, whose parameter must therefore accept it.
   */
  private final Provider<IRemoteIdentProcessingViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Extra compared with the completion-page injector. Its value belongs to the remote-ident page
   * level, not the base fragment.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * No validation or resolution happens here. The providers are only stored, and a null one fails
   * later at its get call.
   */
  public RemoteIdentProcessingFragment_MembersInjector(
      Provider<IRemoteIdentProcessingViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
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
   * Returns a new injector through the interface type. The argument order matches the constructor
   * exactly.
   */
  public static MembersInjector<RemoteIdentProcessingFragment> create(
      Provider<IRemoteIdentProcessingViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new RemoteIdentProcessingFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(RemoteIdentProcessingFragment instance) {
    // Every get is deferred to this call, so each injection receives whatever the provider yields
    // at that moment. Order is fixed: the eight base fields first, then analytics.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // The last base-level write. After it, only the page-level field remains.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Runs last. If an earlier get throws, this field is never assigned for that fragment.
    BaseRemoteIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
