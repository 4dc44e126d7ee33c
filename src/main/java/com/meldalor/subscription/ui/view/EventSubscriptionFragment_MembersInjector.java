/*
 * Fills the dependency fields of an EventSubscriptionFragment from twelve providers that are held
 * since construction. The static create method wraps the constructor, and injectMembers is the
 * single entry point: it pulls one value from each provider and writes it into the fragment. The
 * first eight values are handed to BaseFragment_MembersInjector's static methods. The last four go
 * through this class's own static inject methods, which assign the fragment's fields directly, so
 * those fields must be reachable from this package. Injection has to run before the fragment reads
 * any of these fields, since nothing here sets them earlier.
 */
package com.meldalor.subscription.ui.view;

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
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate;
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationViewDelegate;
import com.meldalor.subscription.ui.viewmodel.IEventSubscriptionViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EventSubscriptionFragment_MembersInjector implements MembersInjector<EventSubscriptionFragment> {
  /**
   * Each field holds a provider rather than a value. A fresh get() call is made on every
   * injection, and whether it returns a shared or a new object is decided by the provider, not by
   * this class.
   */
  private final Provider<IEventSubscriptionViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider;

  private final Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider;

  private final Provider<IEventSubscriptionErrorNotificationViewDelegate> errorSubscriptionErrorNotificationViewDelegateProvider;

  /**
   * Stores the providers without null checks. A null provider only shows up as a
   * NullPointerException when injectMembers later calls get() on it.
   */
  public EventSubscriptionFragment_MembersInjector(
      Provider<IEventSubscriptionViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<com.meldalor.data.controller.contract.IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IClock> clockProvider, Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider, Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider, Provider<IEventSubscriptionErrorNotificationViewDelegate> errorSubscriptionErrorNotificationViewDelegateProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.clockProvider = clockProvider;
    this.restrictionNavigationHandlerProvider = restrictionNavigationHandlerProvider;
    this.subscriptionNotificationViewDelegateProvider = subscriptionNotificationViewDelegateProvider;
    this.errorSubscriptionErrorNotificationViewDelegateProvider = errorSubscriptionErrorNotificationViewDelegateProvider;
  }

  /**
   * Builds an injector by passing the twelve providers to the constructor unchanged and in the
   * same order, and returns it typed as the MembersInjector interface.
   */
  public static MembersInjector<EventSubscriptionFragment> create(
      Provider<IEventSubscriptionViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<com.meldalor.data.controller.contract.IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider, Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider, Provider<IEventSubscriptionErrorNotificationViewDelegate> errorSubscriptionErrorNotificationViewDelegateProvider) {
    return new EventSubscriptionFragment_MembersInjector(
        viewModelProvider, 
        dialogFactoryProvider, 
        typefaceFactoryProvider, 
        sessionWatcherProvider, 
        profileWatcherProvider, 
        inAppMessagingPopupsUCProvider, 
        routerProvider, 
        intentHandlerProvider, 
        clockProvider, 
        restrictionNavigationHandlerProvider, 
        subscriptionNotificationViewDelegateProvider, 
        errorSubscriptionErrorNotificationViewDelegateProvider
    );
  }

  /**
   * Each provider is asked for exactly one value per call, so injecting two fragments calls get()
   * twice on every provider.
   */
  @Override
  public void injectMembers(EventSubscriptionFragment instance) {
    // Values for the eight shared dependencies are set before the fragment-specific ones. If a
    // provider throws, the fields after it are left unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // From here on, the values go to this fragment's own fields through the static methods below
    // rather than through the base injector.
    injectClock(instance, clockProvider.get());
    injectRestrictionNavigationHandler(instance, restrictionNavigationHandlerProvider.get());
    injectSubscriptionNotificationViewDelegate(instance, subscriptionNotificationViewDelegateProvider.get());
    injectErrorSubscriptionErrorNotificationViewDelegate(instance, errorSubscriptionErrorNotificationViewDelegateProvider.get());
  }

  /**
   * Assigns the clock straight to the fragment's field with no null check, so a null argument
   * leaves the field null. The annotation names that field by its fully qualified path.
   */
  @InjectedFieldSignature("com.meldalor.subscription.ui.view.EventSubscriptionFragment.clock")
  public static void injectClock(EventSubscriptionFragment instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * Public and static, like the other inject methods, so a single field can be set without
   * building a whole injector.
   */
  @InjectedFieldSignature("com.meldalor.subscription.ui.view.EventSubscriptionFragment.restrictionNavigationHandler")
  public static void injectRestrictionNavigationHandler(EventSubscriptionFragment instance,
      IRestrictionNavigationHandler restrictionNavigationHandler) {
    instance.restrictionNavigationHandler = restrictionNavigationHandler;
  }

  /**
   * Overwrites any value already in the field; calling it twice keeps only the last delegate.
   */
  @InjectedFieldSignature("com.meldalor.subscription.ui.view.EventSubscriptionFragment.subscriptionNotificationViewDelegate")
  public static void injectSubscriptionNotificationViewDelegate(
      EventSubscriptionFragment instance,
      IEventSubscriptionNotificationViewDelegate subscriptionNotificationViewDelegate) {
    instance.subscriptionNotificationViewDelegate = subscriptionNotificationViewDelegate;
  }

  /**
   * The annotation string must match the field name exactly as it stands, including the repeated
   * word.
   */
  @InjectedFieldSignature("com.meldalor.subscription.ui.view.EventSubscriptionFragment.errorSubscriptionErrorNotificationViewDelegate")
  public static void injectErrorSubscriptionErrorNotificationViewDelegate(
      EventSubscriptionFragment instance,
      IEventSubscriptionErrorNotificationViewDelegate errorSubscriptionErrorNotificationViewDelegate) {
    instance.errorSubscriptionErrorNotificationViewDelegate = errorSubscriptionErrorNotificationViewDelegate;
  }
}
