/*
 * Injects the processing-screen fragment with the same nine dependencies as its sibling pages:
 * eight base-fragment fields and one page-level analytics controller. A container builds the
 * injector through create or the constructor, which only keep the providers. It then calls
 * injectMembers, which pulls one value from each provider and passes it to the matching base-class
 * setter. The view model is the only part that differs from the other pages' injectors.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentProcessingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiwiIdentProcessingFragment_MembersInjector implements MembersInjector<QiwiIdentProcessingFragment> {
  /**
   * Providers stay unresolved until injectMembers runs. Building the injector therefore has no
   * side effects on the dependency graph.
   */
  private final Provider<IQiwiIdentProcessingViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Copies each provider into its field with no checks. A null argument is only noticed as a
   * NullPointerException on the first injection.
   */
  public QiwiIdentProcessingFragment_MembersInjector(
      Provider<IQiwiIdentProcessingViewModel> viewModelProvider,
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
   * Convenience factory. It forwards its nine arguments unchanged to the constructor and returns
   * the result as a MembersInjector.
   */
  public static MembersInjector<QiwiIdentProcessingFragment> create(
      Provider<IQiwiIdentProcessingViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new QiwiIdentProcessingFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Calls get() on every provider once per call, in declaration order, and hands each result to a
   * static setter. Base-fragment fields come first and the analytics controller last. A provider
   * that throws leaves every field after it in this order unassigned.
   */
  @Override
  public void injectMembers(QiwiIdentProcessingFragment instance) {
    // The processing view-model interface reaches the shared base-fragment setter, which holds the
    // view model for all page fragments.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The setter comes from the page base class's injector because that class, not the base
    // fragment, declares the analytics field.
    BaseQiwiIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
