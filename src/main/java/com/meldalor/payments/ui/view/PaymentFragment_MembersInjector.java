/*
 * Fills the injectable fields of a PaymentFragment from nine providers. The providers are stored
 * when the injector is built through create or the constructor, but no value is taken from them
 * until injectMembers runs. injectMembers then calls get on each provider in turn. It writes eight
 * fields declared on the base fragment through the static helpers of BaseFragment_MembersInjector,
 * and writes the fragment's own child fragment injector last through injectChildFragmentInjector.
 */
package com.meldalor.payments.ui.view;

import androidx.fragment.app.Fragment;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.payments.ui.viewmodel.IPaymentViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector
    implements MembersInjector<PaymentFragment> {
  /**
   * Each field holds a Provider rather than a value, so every injectMembers call asks for a fresh
   * get; whether that gives the same instance depends on how the binding is scoped.
   */
  private final Provider<IPaymentViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * The constructor only stores the nine providers and takes no value from them, so building the
   * injector has no effect on the fragment.
   */
  public PaymentFragment_MembersInjector(
      Provider<IPaymentViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * The static factory builds the same injector as the constructor, with the arguments in the same
   * order.
   */
  public static MembersInjector<PaymentFragment> create(
      Provider<IPaymentViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new PaymentFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        sessionWatcherProvider,
        profileWatcherProvider,
        inAppMessagingPopupsUCProvider,
        routerProvider,
        intentHandlerProvider,
        childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // The first eight fields belong to the base fragment and are set through its injector's
    // helpers. They are filled before the fragment's own field, in the order the calls are listed.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(
        instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(
        instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(
        instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(
        instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(
        instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(
        instance, intentHandlerProvider.get());
    // The one field declared on PaymentFragment itself is set last, through the static helper
    // below.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  /**
   * The annotation names the field that this helper writes.
   */
  @InjectedFieldSignature("com.meldalor.payments.ui.view.PaymentFragment.childFragmentInjector")
  public static void injectChildFragmentInjector(PaymentFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    // The helper assigns the field directly, so it must be visible from this package, and it can
    // also be called on its own to set just this one field.
    instance.childFragmentInjector = childFragmentInjector;
  }
}
