/*
 * Fills the dependency fields of an EmailChangeCreateProcessFragment from nine providers stored at
 * construction. injectMembers pulls one value from each provider and writes it through static
 * helpers. Eight values go through BaseFragment_MembersInjector. The analytics controller goes
 * through BaseEmailChangePageFragment_MembersInjector, whose helper accepts this fragment because
 * it is a BaseEmailChangePageFragment. The injector keeps no state beyond its providers, so one
 * instance can fill any number of fragments.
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
import com.meldalor.process.emailchange.ui.viewmodel.IEmailChangeCreateProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailChangeCreateProcessFragment_MembersInjector implements MembersInjector<EmailChangeCreateProcessFragment> {
  /**
   * Fixed to IEmailChangeCreateProcessViewModel rather than a type parameter, so this injector
   * serves only this one fragment type.
   */
  private final Provider<IEmailChangeCreateProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Feeds the analytics field that the shared base page class declares, not a field of this
   * fragment's own class.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Stores the providers unchecked. A null provider shows up only as a NullPointerException when
   * injectMembers calls get on it.
   */
  public EmailChangeCreateProcessFragment_MembersInjector(
      Provider<IEmailChangeCreateProcessViewModel> viewModelProvider,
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
   * Static factory that takes the nine providers in the constructor's order and returns the
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<EmailChangeCreateProcessFragment> create(
      Provider<IEmailChangeCreateProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new EmailChangeCreateProcessFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Each provider's get runs once per call, so every fragment passed in triggers a fresh request
   * to all nine providers. The base-fragment fields are written first and the analytics controller
   * last.
   */
  @Override
  public void injectMembers(EmailChangeCreateProcessFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Reuses the helper from the base page injector instead of assigning the field here, which
    // keeps a single method that writes analyticsController.
    BaseEmailChangePageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
