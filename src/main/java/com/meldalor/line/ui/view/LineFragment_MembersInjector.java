/*
 * Dagger MembersInjector that fills a LineFragment's injectable fields from eleven Providers. The
 * constructor or create only stores the providers, and nothing is resolved until injectMembers
 * runs. injectMembers passes eight of the values to the BaseFragment_MembersInjector helpers for
 * the fields LineFragment inherits, then writes the three fields LineFragment declares itself
 * through the static inject methods below.
 */
package com.meldalor.line.ui.view;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.line.ui.viewmodel.ILineViewModel;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LineFragment_MembersInjector
    implements MembersInjector<LineFragment> {
  /**
   * One provider for each injected field, in the same order as the constructor parameters and the
   * writes in injectMembers.
   */
  private final Provider<ILineViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider;

  /**
   * Only keeps the references; no provider's get is called here, so building the injector resolves
   * no dependency.
   */
  public LineFragment_MembersInjector(
      Provider<ILineViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.clockProvider = clockProvider;
    this.schedulersProvider = schedulersProvider;
    this.restrictionNavigationHandlerProvider = restrictionNavigationHandlerProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, returning the injector typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<LineFragment> create(
      Provider<ILineViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider) {
    return new LineFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        sessionWatcherProvider,
        profileWatcherProvider,
        inAppMessagingPopupsUCProvider,
        routerProvider,
        intentHandlerProvider,
        clockProvider,
        schedulersProvider,
        restrictionNavigationHandlerProvider);
  }

  @Override
  public void injectMembers(LineFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectClock(instance, clockProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectRestrictionNavigationHandler(instance, restrictionNavigationHandlerProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.line.ui.view.LineFragment.clock")
  public static void injectClock(LineFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.line.ui.view.LineFragment.schedulersProvider")
  public static void injectSchedulersProvider(
      LineFragment instance, ISchedulerProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.meldalor.line.ui.view.LineFragment.restrictionNavigationHandler")
  public static void injectRestrictionNavigationHandler(
      LineFragment instance, IRestrictionNavigationHandler restrictionNavigationHandler) {
    instance.restrictionNavigationHandler = restrictionNavigationHandler;
  }
}
