/*
 * Injects the dependencies of PasswordRecoveryNewPassFragment. Nine providers are kept from
 * construction, and injectMembers resolves each one once per call and stores the result in the
 * fragment. Eight of them use BaseFragment_MembersInjector's shared setters. The analytics
 * controller is set through
 * BasePasswordRecoveryPageFragment_MembersInjector.injectAnalyticsController, the same path the
 * other recovery screens use. Only the view model provider differs from those screens: it yields
 * an IPasswordRecoveryNewPassViewModel.
 */
package com.meldalor.process.passwordrecovery.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoveryNewPassViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Concrete injector with no type parameters, since the new-password fragment already pins its view
 * model type.
 */
public final class PasswordRecoveryNewPassFragment_MembersInjector implements MembersInjector<PasswordRecoveryNewPassFragment> {
  /**
   * Source of the new-password view model. Swapping it for a provider of another recovery view
   * model would not compile, because the parameter type is fixed here.
   */
  private final Provider<IPasswordRecoveryNewPassViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Stores the providers without calling get(). Nothing is resolved until an injection is
   * requested.
   */
  public PasswordRecoveryNewPassFragment_MembersInjector(
      Provider<IPasswordRecoveryNewPassViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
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
   * Same effect as the constructor, exposed through the MembersInjector interface so callers need
   * not name this class.
   */
  public static MembersInjector<PasswordRecoveryNewPassFragment> create(
      Provider<IPasswordRecoveryNewPassViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new PasswordRecoveryNewPassFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        sessionWatcherProvider,
        profileWatcherProvider,
        inAppMessagingPopupsUCProvider,
        routerProvider,
        intentHandlerProvider,
        analyticsControllerProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryNewPassFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(
        instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Uses the base recovery page's setter, which requires this fragment to be a subtype of
    // BasePasswordRecoveryPageFragment. Changing the field there is then reflected here without
    // edits.
    BasePasswordRecoveryPageFragment_MembersInjector.injectAnalyticsController(
        instance, analyticsControllerProvider.get());
  }
}
