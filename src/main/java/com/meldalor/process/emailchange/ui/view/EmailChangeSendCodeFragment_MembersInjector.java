/*
 * Fills the dependency fields of an EmailChangeSendCodeFragment from nine providers held since
 * construction. On each injectMembers call, every provider is asked for one value. The value is
 * written through a static helper: eight through BaseFragment_MembersInjector, and the analytics
 * controller through BaseEmailChangePageFragment_MembersInjector, which works here because this
 * fragment extends BaseEmailChangePageFragment. Apart from the view-model provider's type, this
 * injector follows the same steps as the create-process injector.
 */
package com.meldalor.process.emailchange.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.emailchange.ui.viewmodel.IEmailChangeSendCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailChangeSendCodeFragment_MembersInjector implements MembersInjector<EmailChangeSendCodeFragment> {
  /**
   * Bound to IEmailChangeSendCodeViewModel, which ties this injector to the send-code fragment
   * alone.
   */
  private final Provider<IEmailChangeSendCodeViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Supplies the analytics field declared on the shared base page class.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Keeps each provider reference without validation. A null provider fails only later, when
   * injectMembers calls get on it.
   */
  public EmailChangeSendCodeFragment_MembersInjector(
      Provider<IEmailChangeSendCodeViewModel> viewModelProvider,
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
   * Returns a new injector built from the same nine providers, exposed only through the
   * MembersInjector interface.
   */
  public static MembersInjector<EmailChangeSendCodeFragment> create(
      Provider<IEmailChangeSendCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new EmailChangeSendCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * One get per provider per call, so repeated injections ask the providers again rather than
   * reusing earlier values held here. Base-fragment fields come first; the analytics controller is
   * set last.
   */
  @Override
  public void injectMembers(EmailChangeSendCodeFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Delegates to the base page injector's public static helper so the analytics field is
    // assigned in one place for every email-change fragment.
    BaseEmailChangePageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
