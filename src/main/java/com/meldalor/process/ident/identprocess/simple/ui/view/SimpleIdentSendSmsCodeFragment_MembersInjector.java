/*
 * Fills the injectable fields of a SimpleIdentSendSmsCodeFragment from nine providers. Create or
 * the constructor stores the providers, and injectMembers then applies them to one fragment at a
 * time. For each fragment it takes one value from every provider and passes it to a static setter:
 * eight through BaseFragment_MembersInjector, then the analytics controller through
 * BaseSimpleIdentPageFragment_MembersInjector. No field is set through a setter of this class, in
 * contrast to the create-process injector and its clock.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentSendSmsCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from its final providers, so one injector can be applied to any number of
 * fragment instances in turn.
 */
public final class SimpleIdentSendSmsCodeFragment_MembersInjector implements MembersInjector<SimpleIdentSendSmsCodeFragment> {
  /**
   * The view model provider is typed to the SMS-code screen's interface and is the first one read
   * during injection.
   */
  private final Provider<ISimpleIdentSendSmsCodeViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The sole provider whose value goes through the page-level setter rather than a base-level one.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Saves the nine providers without invoking them or checking them for null; a null provider
   * causes a NullPointerException only once injectMembers reaches it.
   */
  public SimpleIdentSendSmsCodeFragment_MembersInjector(
      Provider<ISimpleIdentSendSmsCodeViewModel> viewModelProvider,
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
   * Wraps the constructor and returns the new injector as the MembersInjector interface.
   */
  public static MembersInjector<SimpleIdentSendSmsCodeFragment> create(
      Provider<ISimpleIdentSendSmsCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new SimpleIdentSendSmsCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Each call invokes get once on every provider in a fixed sequence, so two fragments mean two
   * requests to each provider.
   */
  @Override
  public void injectMembers(SimpleIdentSendSmsCodeFragment instance) {
    // If any get from here down throws, the fragment keeps the fields set before it and lacks the
    // rest, so it may be left partly injected.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The analytics controller is set last, after all base-level fields, through the page-level
    // helper shared with the processing and INN injectors.
    BaseSimpleIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
