/*
 * Fills the dependency fields of a TopFragment from eleven Dagger providers. The constructor and
 * create only store the providers, and nothing is resolved until injectMembers runs. injectMembers
 * sets the eight members declared on the base fragment through BaseFragment_MembersInjector's
 * static setters. It then sets the three fields declared on TopFragment itself through this
 * class's own static inject methods. It must run before the fragment touches any of these fields,
 * or they are still null.
 */
package com.meldalor.top.ui.view;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;
import com.meldalor.top.ui.viewmodel.ITopViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TopFragment_MembersInjector implements MembersInjector<TopFragment> {
  /**
   * Each provider is read once per injectMembers call. Whether get() hands back a fresh object or
   * a shared one depends on that provider's binding, not on this class.
   */
  private final Provider<ITopViewModel> viewModelProvider;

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
   * The providers are only stored here and none is queried, so building the injector cannot fail
   * on a missing dependency.
   */
  public TopFragment_MembersInjector(Provider<ITopViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider, Provider<ISchedulerProvider> schedulersProvider,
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
   * Static entry point that takes the providers in the same order as the constructor and passes
   * them straight through.
   */
  public static MembersInjector<TopFragment> create(
      Provider<ITopViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider) {
    return new TopFragment_MembersInjector(viewModelProvider, dialogFactoryProvider,
        typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
        inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, clockProvider,
        schedulersProvider, restrictionNavigationHandlerProvider);
  }

  @Override
  public void injectMembers(TopFragment instance) {
    // Base-class members are set first and TopFragment's own fields last, following the class
    // hierarchy. Each call takes a new get() from its provider.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // These three fields live on TopFragment rather than on its base, so they go through the
    // setters below instead of BaseFragment_MembersInjector.
    injectClock(instance, clockProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectRestrictionNavigationHandler(instance, restrictionNavigationHandlerProvider.get());
  }

  /**
   * The annotation names the exact field the setter writes. The setter is public and static so
   * other injectors can set this one field without an injector instance. The direct assignment
   * needs the field to be non-private.
   */
  @InjectedFieldSignature("com.meldalor.top.ui.view.TopFragment.clock")
  public static void injectClock(TopFragment instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * Writes the scheduler provider straight into TopFragment's field, the same way injectClock
   * writes the clock.
   */
  @InjectedFieldSignature("com.meldalor.top.ui.view.TopFragment.schedulersProvider")
  public static void injectSchedulersProvider(TopFragment instance,
      ISchedulerProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Writes the restriction navigation handler straight into TopFragment's field. This is the last
   * of the three own-field setters that injectMembers calls.
   */
  @InjectedFieldSignature("com.meldalor.top.ui.view.TopFragment.restrictionNavigationHandler")
  public static void injectRestrictionNavigationHandler(TopFragment instance,
      IRestrictionNavigationHandler restrictionNavigationHandler) {
    instance.restrictionNavigationHandler = restrictionNavigationHandler;
  }
}
