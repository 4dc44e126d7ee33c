/*
 * Injects the ten dependencies of the process-creation page fragment. Ten Providers are captured
 * in the constructor, and injectMembers reads each of them once per call. Each value goes to the
 * setter of the class level that declares its field. Eight go through the base fragment injector,
 * the analytics controller goes through the remote-ident page injector, and the scheduler provider
 * goes through this class's own injectSchedulerProvider. The same fragment instance is passed to
 * all three setter families, so it must be assignable to each of their parameter types.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentCreateProcessViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RemoteIdentCreateProcessFragment_MembersInjector implements MembersInjector<RemoteIdentCreateProcessFragment> {
  private final Provider<IRemoteIdentCreateProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Absent from the base fragment's list. Its value is written by the remote-ident page injector's
   * analytics setter, not by a base setter.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * The only dependency whose target field is written by this class itself rather than through
   * another injector.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * Argument order is the eight base dependencies, then analytics, then scheduler. injectMembers
   * applies them in the same order.
   */
  public RemoteIdentCreateProcessFragment_MembersInjector(
      Provider<IRemoteIdentCreateProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Thin wrapper over the constructor that hands callers the MembersInjector interface type.
   * Changing the constructor's parameters means changing this list in step.
   */
  public static MembersInjector<RemoteIdentCreateProcessFragment> create(
      Provider<IRemoteIdentCreateProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new RemoteIdentCreateProcessFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(RemoteIdentCreateProcessFragment instance) {
    // For example, one injectMembers call on a fresh fragment makes ten get calls. Eight of them,
    // starting here, fill base fields, one fills analytics and one fills the scheduler field.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Runs after all base fields and before the fragment's own field. If this provider throws,
    // schedulerProvider stays unassigned.
    BaseRemoteIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    // Uses this class's own setter because the scheduler field is declared on the page fragment
    // itself.
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes. It must keep
   * naming that field if the field is renamed or moved.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCreateProcessFragment.schedulerProvider")
  public static void injectSchedulerProvider(RemoteIdentCreateProcessFragment instance,
      ISchedulerProvider schedulerProvider) {
    // Assigned directly from this class, so the field cannot be private. A null instance throws
    // NullPointerException here. Being public and static, the setter needs no injector object,
    // just as this class calls the base injectors' setters.
    instance.schedulerProvider = schedulerProvider;
  }
}
