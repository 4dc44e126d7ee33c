/*
 * Dagger injects the dependencies of a single coupon history fragment with this injector. It holds
 * nine providers, and each call to injectMembers asks every provider for a value and hands it to a
 * static injector method. Eight values go through the BaseFragment injector and the last through
 * the CouponHistoryFragment injector. So the fields live on those two superclass levels. The
 * static create method and the constructor take the same providers in the same order.
 */
package com.meldalor.history.ui.view;

import com.meldalor.cart.ui.view.child.CouponHistoryFragment_MembersInjector;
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

import javax.inject.Provider;

public final class SingleCouponHistoryFragment_MembersInjector implements MembersInjector<SingleCouponHistoryFragment> {
  /**
   * get() is called on each provider at every injection, so whether the fragment receives a shared
   * or a fresh instance depends on how the provider is scoped.
   */
  private final Provider<ICouponHistoryViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider;

  /**
   * The parameter order matches create and the order of the injection calls below, so swapping two
   * providers of the same type would go unnoticed by the compiler.
   */
  public SingleCouponHistoryFragment_MembersInjector(
      Provider<ICouponHistoryViewModel> viewModelProvider,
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

  public static MembersInjector<SingleCouponHistoryFragment> create(
      Provider<ICouponHistoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider) {
    // Builds the same injector as the constructor but returns it as the MembersInjector interface.
    return new SingleCouponHistoryFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, subscriptionNotificationViewDelegateProvider);
  }

  @Override
  public void injectMembers(SingleCouponHistoryFragment instance) {
    // The coupon history view model is passed in as the base fragment's view model, and the
    // base-level fields are set before the intermediate level's field.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The subscription notification delegate is set through the CouponHistoryFragment injector,
    // since that field sits on that intermediate class level.
    CouponHistoryFragment_MembersInjector.injectSubscriptionNotificationViewDelegate(instance, subscriptionNotificationViewDelegateProvider.get());
  }
}
