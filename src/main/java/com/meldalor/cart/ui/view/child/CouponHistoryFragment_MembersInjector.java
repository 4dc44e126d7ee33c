/*
 * Injects the fields of an existing CouponHistoryFragment from nine providers that are supplied at
 * construction. injectMembers resolves each provider once per call. It passes eight results to the
 * base-fragment injector's static setters and then assigns the subscription notification view
 * delegate directly. This mirrors the coupon injector in the same package, except that the last
 * slot holds this delegate instead of a clock. Values are never cached here, so each call to
 * injectMembers fetches fresh results from every provider.
 */
package com.meldalor.cart.ui.view.child;

import com.meldalor.cart.ui.viewmodel.child.ICouponHistoryViewModel;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationViewDelegate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CouponHistoryFragment_MembersInjector implements MembersInjector<CouponHistoryFragment> {
  /**
   * Typed to the coupon history view model, yet its value is stored through the shared base-class
   * view model setter.
   */
  private final Provider<ICouponHistoryViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * This is the only dependency stored on a field declared by CouponHistoryFragment itself rather
   * than through the base-fragment setters.
   */
  private final Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider;

  /**
   * Keeps the providers unresolved. Calling get() on them is deferred until a fragment is actually
   * injected.
   */
  public CouponHistoryFragment_MembersInjector(Provider<ICouponHistoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.subscriptionNotificationViewDelegateProvider = subscriptionNotificationViewDelegateProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It hands back the instance
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<CouponHistoryFragment> create(
      Provider<ICouponHistoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider) {
    return new CouponHistoryFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, subscriptionNotificationViewDelegateProvider);
  }

  @Override
  public void injectMembers(CouponHistoryFragment instance) {
    // Base-fragment members are assigned first, in this fixed sequence. Each get() here may return
    // a new or a shared object, depending on how that binding is scoped.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The subclass field comes after every inherited member, so it is the final assignment of the
    // call.
    injectSubscriptionNotificationViewDelegate(instance, subscriptionNotificationViewDelegateProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified name. It exists as a public
   * static method so the same assignment can be made without a provider.
   */
  @InjectedFieldSignature("com.meldalor.cart.ui.view.child.CouponHistoryFragment.subscriptionNotificationViewDelegate")
  public static void injectSubscriptionNotificationViewDelegate(CouponHistoryFragment instance,
      IEventSubscriptionNotificationViewDelegate subscriptionNotificationViewDelegate) {
    // A direct field write, which works only because the field is not private and this class
    // shares the fragment's package.
    instance.subscriptionNotificationViewDelegate = subscriptionNotificationViewDelegate;
  }
}
