/*
 * Fills the dependency fields of an EventFragment instance under Dagger's MembersInjector
 * contract. The injector keeps fourteen providers, one per field, all set once at construction.
 * Each injectMembers call pulls one value from every provider and writes it into the fragment. The
 * first eight values go through BaseFragment_MembersInjector's static helpers. The other six go
 * through this class's own static inject methods, which assign EventFragment fields directly.
 */
package com.meldalor.event.ui.view;

import android.app.Activity;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.event.ui.viewmodel.IEventViewModel;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate;
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationViewDelegate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects {@link EventFragment} fields via dependency injection.
 */
public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  /**
   * Only injectMembers reads the provider fields, calling get() once per injection. Whether two
   * fragments share an instance is therefore decided by the binding behind each provider, not by
   * anything in this class.
   */
  private final Provider<IEventViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<IEventSubscriptionNotificationViewDelegate>
      subscriptionNotificationViewDelegateProvider;

  private final Provider<IEventSubscriptionErrorNotificationViewDelegate>
      subscriptionErrorNotificationViewDelegateProvider;

  /**
   * Parameters arrive in the same order as the fields, and create must pass them in that order.
   * All fourteen are stored as given with no null check, so a null provider only fails later, as a
   * NullPointerException when injectMembers calls its get().
   */
  public EventFragment_MembersInjector(
      Provider<IEventViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IClock> clockProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<IEventSubscriptionNotificationViewDelegate>
          subscriptionNotificationViewDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationViewDelegate>
          subscriptionErrorNotificationViewDelegateProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.clockProvider = clockProvider;
    this.restrictionNavigationHandlerProvider = restrictionNavigationHandlerProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.subscriptionNotificationViewDelegateProvider = subscriptionNotificationViewDelegateProvider;
    this.subscriptionErrorNotificationViewDelegateProvider = subscriptionErrorNotificationViewDelegateProvider;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor in the same order. It
   * returns the MembersInjector interface, so callers depend on that contract rather than on this
   * class.
   */
  public static MembersInjector<EventFragment> create(
      Provider<IEventViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IClock> clockProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<IEventSubscriptionNotificationViewDelegate>
          subscriptionNotificationViewDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationViewDelegate>
          subscriptionErrorNotificationViewDelegateProvider) {
    return new EventFragment_MembersInjector(
        viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, schedulerProvider, clockProvider, restrictionNavigationHandlerProvider, activityInjectorProvider, subscriptionNotificationViewDelegateProvider, subscriptionErrorNotificationViewDelegateProvider);
  }

  /**
   * Fetches each dependency and writes it into the fragment, base-class helpers first and then
   * EventFragment's own setters. Every provider is called exactly once per call, in field order.
   * If a provider throws, injection stops part way and the fields written before it stay set. A
   * null instance throws a NullPointerException no later than the first direct field assignment
   * below.
   */
  @Override
  public void injectMembers(EventFragment instance) {
    // These eight values are handed to BaseFragment_MembersInjector's static helpers rather than
    // assigned here. A field set through those helpers is not written again further down.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // From this point on, each value is written by a static method of this class, which assigns
    // the EventFragment field directly.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectClock(instance, clockProvider.get());
    injectRestrictionNavigationHandler(instance, restrictionNavigationHandlerProvider.get());
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectSubscriptionNotificationViewDelegate(instance, subscriptionNotificationViewDelegateProvider.get());
    injectSubscriptionErrorNotificationViewDelegate(instance, subscriptionErrorNotificationViewDelegateProvider.get());
  }

  /**
   * Each static inject method writes one field by plain assignment, with no null check and no
   * copy. The annotation records the fully qualified name of that field. The direct write compiles
   * only while the field is non-private and visible from this package, so making it private breaks
   * this class.
   */
  @InjectedFieldSignature("com.meldalor.event.ui.view.EventFragment.schedulerProvider")
  public static void injectSchedulerProvider(
      EventFragment instance, ISchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.meldalor.event.ui.view.EventFragment.clock")
  public static void injectClock(EventFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.event.ui.view.EventFragment.restrictionNavigationHandler")
  public static void injectRestrictionNavigationHandler(
      EventFragment instance, IRestrictionNavigationHandler restrictionNavigationHandler) {
    instance.restrictionNavigationHandler = restrictionNavigationHandler;
  }

  /**
   * The field receives the DispatchingAndroidInjector object itself, not anything produced by
   * calling it.
   */
  @InjectedFieldSignature("com.meldalor.event.ui.view.EventFragment.activityInjector")
  public static void injectActivityInjector(
      EventFragment instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  /**
   * The notification delegate and the error notification delegate are distinct types with separate
   * providers. Mixing them up in the constructor or create fails to compile rather than silently
   * swapping them.
   */
  @InjectedFieldSignature("com.meldalor.event.ui.view.EventFragment.subscriptionNotificationViewDelegate")
  public static void injectSubscriptionNotificationViewDelegate(
      EventFragment instance, IEventSubscriptionNotificationViewDelegate subscriptionNotificationViewDelegate) {
    instance.subscriptionNotificationViewDelegate = subscriptionNotificationViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.event.ui.view.EventFragment.subscriptionErrorNotificationViewDelegate")
  public static void injectSubscriptionErrorNotificationViewDelegate(
      EventFragment instance, IEventSubscriptionErrorNotificationViewDelegate subscriptionErrorNotificationViewDelegate) {
    instance.subscriptionErrorNotificationViewDelegate = subscriptionErrorNotificationViewDelegate;
  }
}
