/*
 * Fills the create-process fragment's dependency fields from nine providers. The constructor and
 * create only store the providers. When injectMembers receives a fragment, each provider is asked
 * for a value, and that value goes to a static setter of one of the fragment's base classes. The
 * injector keeps nothing but the providers, so one instance can inject any number of fragments.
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
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentCreateProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiwiIdentCreateProcessFragment_MembersInjector implements MembersInjector<QiwiIdentCreateProcessFragment> {
  /**
   * The providers are held unresolved: get() is first called inside injectMembers, so building
   * this injector creates no dependency.
   */
  private final Provider<IQiwiIdentCreateProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Stores the providers as given, without null checks. A null provider shows up only as a
   * NullPointerException when injectMembers calls its get().
   */
  public QiwiIdentCreateProcessFragment_MembersInjector(
      Provider<IQiwiIdentCreateProcessViewModel> viewModelProvider,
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
   * Static factory that passes all nine providers to the constructor in the same order and returns
   * the injector typed as its MembersInjector interface.
   */
  public static MembersInjector<QiwiIdentCreateProcessFragment> create(
      Provider<IQiwiIdentCreateProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new QiwiIdentCreateProcessFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Sets fields in a fixed order: first the eight held by the base fragment, then the page base
   * class's analytics controller. Every call asks each provider again, so a fragment injected
   * twice gets whatever the providers return the second time. If a get() throws, the fields after
   * it in this order stay unset.
   */
  @Override
  public void injectMembers(QiwiIdentCreateProcessFragment instance) {
    // The provider is typed to this screen's view-model interface, but its value is set through
    // the base fragment's shared view-model setter.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The analytics controller is a field of the intermediate page base class, so it is set
    // through that class's injector and not the base fragment's.
    BaseQiwiIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
