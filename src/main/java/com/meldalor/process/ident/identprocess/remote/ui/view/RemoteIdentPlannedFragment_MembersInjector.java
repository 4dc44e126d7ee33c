/*
 * Injects nine dependencies into the planned-appointment page fragment. Nine Providers are kept
 * from construction, and injectMembers pulls one value from each per call. Eight of the values go
 * through the base fragment injector's setters. The analytics controller goes through the
 * remote-ident page injector's setter. This fragment declares no injected field of its own, so
 * this class has no setter, and every write lands in a superclass field.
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
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentPlannedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteIdentPlannedFragment_MembersInjector implements MembersInjector<RemoteIdentPlannedFragment> {
  /**
   * Holds this page's view model type, which the base view-model setter must accept as an
   * argument.
   */
  private final Provider<IRemoteIdentPlannedViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Ninth provider. It feeds the analytics field of the remote-ident page level, which the base
   * fragment injector does not cover.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Saves the nine providers as given. No get is called here, so nothing is resolved until
   * injectMembers runs.
   */
  public RemoteIdentPlannedFragment_MembersInjector(
      Provider<IRemoteIdentPlannedViewModel> viewModelProvider,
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
   * Static factory mirroring the constructor's parameter order. It returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<RemoteIdentPlannedFragment> create(
      Provider<IRemoteIdentPlannedViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new RemoteIdentPlannedFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(RemoteIdentPlannedFragment instance) {
    // Writes proceed base fields first, then the page-level analytics field. A get that throws
    // stops the sequence, leaving later fields unassigned and earlier ones already set.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // Eighth and final base write. After it, only the page-level field remains.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The fragment must be assignable to the page injector's parameter type as well as the base
    // one, since the same instance goes to both.
    BaseRemoteIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
