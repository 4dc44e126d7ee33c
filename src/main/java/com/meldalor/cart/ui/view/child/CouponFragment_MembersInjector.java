/*
 * Injects the fields of an existing CouponFragment from nine providers that are held since
 * construction. injectMembers takes one value from each provider and hands eight of them to the
 * base-fragment injector's static setters. It then writes the coupon-specific clock field itself.
 * Nothing is cached here, so every injectMembers call asks each provider again.
 */
package com.meldalor.cart.ui.view.child;

import com.meldalor.cart.ui.viewmodel.child.ICouponViewModel;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  /**
   * Typed to the coupon view model, but its value is stored through the same base-class setter
   * that the coupon history injector also calls.
   */
  private final Provider<ICouponViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * This is the only provider whose value lands in a field declared on CouponFragment rather than
   * going through the base-fragment setters.
   */
  private final Provider<IClock> clockProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public CouponFragment_MembersInjector(Provider<ICouponViewModel> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider, Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IClock> clockProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static equivalent of the constructor that takes the same providers in the same order. It
   * returns the result typed as the MembersInjector interface rather than as this concrete class.
   */
  public static MembersInjector<CouponFragment> create(
      Provider<ICouponViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider) {
    return new CouponFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, clockProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    // Inherited members are set first, in this fixed order. Whether each get() yields a fresh or a
    // shared instance depends on how that binding is scoped, not on this class.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The subclass's own field is written last, after every inherited member is already in place.
    injectClock(instance, clockProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter targets. The plain assignment
   * below compiles only because clock is not private and this injector sits in the fragment's
   * package.
   */
  @InjectedFieldSignature("com.meldalor.cart.ui.view.child.CouponFragment.clock")
  public static void injectClock(CouponFragment instance, IClock clock) {
    instance.clock = clock;
  }
}
