/*
 * Supplies the dependencies of a PassportDataCompletionProcessingFragment after construction,
 * following Dagger's MembersInjector contract. Nine final Providers are captured once, and every
 * injectMembers call takes one value from each. Eight values go to BaseFragment_MembersInjector's
 * static setters. The ninth, the analytics controller, goes through
 * BasePassportDataCompletionPageFragment_MembersInjector.injectAnalyticsController. That call
 * compiles only because this fragment is a BasePassportDataCompletionPageFragment, so it can be
 * handed to the base page's setter.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionProcessingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassportDataCompletionProcessingFragment_MembersInjector implements MembersInjector<PassportDataCompletionProcessingFragment> {
  /**
   * Concrete view-model source for this screen, which lets this injector drop the VM and S type
   * parameters of the base-page injector.
   */
  private final Provider<IPassportDataCompletionProcessingViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Feeds the analytics field that the fragment inherits from the base page fragment.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Stores the providers without checking them. A null provider fails only later, when
   * injectMembers calls get.
   */
  public PassportDataCompletionProcessingFragment_MembersInjector(
      Provider<IPassportDataCompletionProcessingViewModel> viewModelProvider,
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
   * Forwards its nine providers unchanged to the constructor.
   */
  public static MembersInjector<PassportDataCompletionProcessingFragment> create(
      Provider<IPassportDataCompletionProcessingViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new PassportDataCompletionProcessingFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Runs the inherited-field setters first and the page-level analytics setter last. This matches
   * the order in BasePassportDataCompletionPageFragment_MembersInjector.injectMembers, so a
   * fragment injected through either path receives the same fields in the same sequence. Each
   * provider is asked once per call, so a second injection passes every setter newly fetched
   * values.
   */
  @Override
  public void injectMembers(PassportDataCompletionProcessingFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Reuses the base page injector's public setter instead of writing the field here. If that
    // field or setter is renamed, this call must change with it.
    BasePassportDataCompletionPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
