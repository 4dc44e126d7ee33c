/*
 * Fills the injected members of a SignUpSendSmsCodeFragment from nine Dagger Provider instances.
 * The constructor or create stores the providers without resolving them; injectMembers later calls
 * get on each one and hands the value to a static setter. Eight values go through
 * BaseFragment_MembersInjector, and the analytics controller goes through
 * BaseSignUpPageFragment_MembersInjector, so the fragment's base-class fields and its sign-up page
 * field are all filled in one pass.
 */
package com.meldalor.process.signup.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.signup.ui.viewmodel.ISignUpSendSmsCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpSendSmsCodeFragment_MembersInjector implements MembersInjector<SignUpSendSmsCodeFragment> {
  /**
   * Resolved value is passed to BaseFragment_MembersInjector.injectViewModel, so it lands in the
   * field that the base fragment setter writes.
   */
  private final Provider<ISignUpSendSmsCodeViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * This is the only provider routed to BaseSignUpPageFragment_MembersInjector rather than the
   * base fragment injector.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Only stores references; no provider is called until injectMembers, so a binding that cannot be
   * satisfied fails at injection time, not here.
   */
  public SignUpSendSmsCodeFragment_MembersInjector(
      Provider<ISignUpSendSmsCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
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
   * Same as the constructor; arguments are positional, so swapping two providers of the same type
   * would compile and silently miswire fields.
   */
  public static MembersInjector<SignUpSendSmsCodeFragment> create(
      Provider<ISignUpSendSmsCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new SignUpSendSmsCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(SignUpSendSmsCodeFragment instance) {
    // Setters run in this order, each calling get at that moment; if a provider throws, the fields
    // set before it stay set and the later ones stay unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Runs last, after all base fragment fields are filled.
    BaseSignUpPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
