/*
 * Injects the nine dependencies of the time-slot selection page fragment. The constructor captures
 * nine Providers, and injectMembers requests a value from each one once per call. Eight values are
 * written into base-fragment fields through that class's static setters. The ninth, the analytics
 * controller, goes to the remote-ident page level through that injector's setter. The fragment
 * declares no injected field of its own, so this class needs no setter.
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
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentSelectTimeSlotViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteIdentSelectTimeSlotFragment_MembersInjector implements MembersInjector<RemoteIdentSelectTimeSlotFragment> {
  /**
   * Holds the time-slot page's view model interface, handed to the base view-model setter, which
   * must accept that type.
   */
  private final Provider<IRemoteIdentSelectTimeSlotViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Feeds the page-level analytics field rather than anything on the base fragment.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Keeps each provider exactly as passed. Null is not checked here and only fails once
   * injectMembers calls get.
   */
  public RemoteIdentSelectTimeSlotFragment_MembersInjector(
      Provider<IRemoteIdentSelectTimeSlotViewModel> viewModelProvider,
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
   * Factory that forwards to the constructor in the same argument order and exposes the result as
   * MembersInjector.
   */
  public static MembersInjector<RemoteIdentSelectTimeSlotFragment> create(
      Provider<IRemoteIdentSelectTimeSlotViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new RemoteIdentSelectTimeSlotFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(RemoteIdentSelectTimeSlotFragment instance) {
    // Values are fetched now, not when the injector was built. The writes go base first, then page
    // level. If any get throws, fields earlier in the sequence are already set and later ones are
    // not.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // Completes the eight base-level fields before the page-level write that follows.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The same fragment instance goes to the page injector's setter, so it must be assignable to
    // that setter's parameter type too.
    BaseRemoteIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
