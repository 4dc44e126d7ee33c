/*
 * Fills a PasswordChangeProcessingFragment's injectable members under Dagger's MembersInjector
 * contract. Nine Providers are captured once, through the constructor or the static create
 * factory, and each injectMembers call pulls one value from every provider and hands it to a
 * static setter. Eight values go through BaseFragment_MembersInjector and the analytics controller
 * goes through BasePasswordChangePageFragment_MembersInjector. Apart from the providers no state
 * is kept, so one injector can be reused for any number of fragments.
 */
package com.meldalor.process.passwordchange.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeProcessingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordChangeProcessingFragment_MembersInjector implements MembersInjector<PasswordChangeProcessingFragment> {
  /**
   * Supplies the processing page's own view model interface, yet its value is handed to the shared
   * base-fragment view-model setter.
   */
  private final Provider<IPasswordChangeProcessingViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The one provider not consumed by the base-fragment setters; its value feeds the
   * password-change page injector instead.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Only stores the providers: no null checks and no get() calls, so nothing is resolved until
   * injectMembers runs, and a null provider surfaces only then as a NullPointerException.
   */
  public PasswordChangeProcessingFragment_MembersInjector(
      Provider<IPasswordChangeProcessingViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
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
   * Static factory that builds the same object as the constructor, returning it typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<PasswordChangeProcessingFragment> create(
      Provider<IPasswordChangeProcessingViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new PasswordChangeProcessingFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Resolves every provider at call time, so each injection receives whatever its provider yields
   * at that moment. The order is fixed: the eight base-fragment members first, then the analytics
   * controller. If one get() throws, the setters after it are not reached and those members stay
   * unset.
   */
  @Override
  public void injectMembers(PasswordChangeProcessingFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // This step differs from the orchestrator injector, which injects a child-fragment injector in
    // this position instead of an analytics controller.
    BasePasswordChangePageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
