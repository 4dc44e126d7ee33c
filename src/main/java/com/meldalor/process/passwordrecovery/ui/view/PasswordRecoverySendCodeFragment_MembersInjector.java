/*
 * Injects the dependencies of PasswordRecoverySendCodeFragment. The constructor keeps nine
 * providers, and injectMembers pulls one value from each and writes it into the fragment passed
 * in. Eight fields are set through BaseFragment_MembersInjector. The analytics controller is set
 * through the static setter of BasePasswordRecoveryPageFragment_MembersInjector, keeping that
 * field's assignment in one shared method. The view model provider is bound to
 * IPasswordRecoverySendCodeViewModel, which is the only type that sets this injector apart from
 * its sibling screens.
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
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoverySendCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Needs no type parameters, because the send-code fragment fixes its own view model type.
 */
public final class PasswordRecoverySendCodeFragment_MembersInjector implements MembersInjector<PasswordRecoverySendCodeFragment> {
  /**
   * Yields the send-code view model that the shared base-fragment setter stores on the fragment.
   */
  private final Provider<IPasswordRecoverySendCodeViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Only keeps references to the providers. Each dependency is obtained later, inside
   * injectMembers.
   */
  public PasswordRecoverySendCodeFragment_MembersInjector(
      Provider<IPasswordRecoverySendCodeViewModel> viewModelProvider,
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
   * Static factory equal in effect to the constructor, returning the injector as a
   * MembersInjector.
   */
  public static MembersInjector<PasswordRecoverySendCodeFragment> create(
      Provider<IPasswordRecoverySendCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new PasswordRecoverySendCodeFragment_MembersInjector(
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
  public void injectMembers(PasswordRecoverySendCodeFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(
        instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Delegates the analytics field to the base recovery page's setter. This compiles only because
    // the send-code fragment extends BasePasswordRecoveryPageFragment.
    BasePasswordRecoveryPageFragment_MembersInjector.injectAnalyticsController(
        instance, analyticsControllerProvider.get());
  }
}
