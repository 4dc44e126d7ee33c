/*
 * Injects the dependencies of PasswordRecoveryCreateProcessFragment. Nine providers are stored at
 * construction, and each injectMembers call takes one value from each and writes it into the given
 * fragment. Eight assignments go through BaseFragment_MembersInjector, the same setters the base
 * recovery-page injector uses. The analytics controller goes through
 * BasePasswordRecoveryPageFragment_MembersInjector.injectAnalyticsController, which owns that
 * field's assignment. The view model provider is typed to IPasswordRecoveryCreateProcessViewModel,
 * which fixes the view model this screen receives.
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
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoveryCreateProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Has no type parameters, because the concrete fragment already fixes its view model and state
 * types.
 */
public final class PasswordRecoveryCreateProcessFragment_MembersInjector implements MembersInjector<PasswordRecoveryCreateProcessFragment> {
  /**
   * Must produce the create-process view model. Its value goes through the generic base-fragment
   * setter, so the fragment's declared view model type has to accept this interface.
   */
  private final Provider<IPasswordRecoveryCreateProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Holds the providers unchanged and resolves none of them, so no dependency is created until
   * injectMembers runs.
   */
  public PasswordRecoveryCreateProcessFragment_MembersInjector(
      Provider<IPasswordRecoveryCreateProcessViewModel> viewModelProvider,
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
   * Factory with the same effect as the constructor. It returns the injector as a MembersInjector,
   * so callers depend only on the Dagger interface.
   */
  public static MembersInjector<PasswordRecoveryCreateProcessFragment> create(
      Provider<IPasswordRecoveryCreateProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new PasswordRecoveryCreateProcessFragment_MembersInjector(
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
  public void injectMembers(PasswordRecoveryCreateProcessFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(
        instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Delegates to the base page's static setter instead of assigning the field here, so the field
    // access is written in one place. The call compiles only because this fragment is a
    // BasePasswordRecoveryPageFragment.
    BasePasswordRecoveryPageFragment_MembersInjector.injectAnalyticsController(
        instance, analyticsControllerProvider.get());
  }
}
