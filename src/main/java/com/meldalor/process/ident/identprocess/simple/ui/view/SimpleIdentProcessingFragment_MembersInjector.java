/*
 * Fills the injectable fields of a SimpleIdentProcessingFragment from nine providers. The injector
 * is built once through create or the constructor, and injectMembers is then called per fragment
 * instance. Each call reads every provider and forwards each value to a static setter. Eight
 * values go through the BaseFragment_MembersInjector helpers and the last, the analytics
 * controller, goes through the BaseSimpleIdentPageFragment_MembersInjector helper, so the fragment
 * must be accepted by the parameter types of both helpers.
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
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentProcessingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Carries only final provider fields and no per-fragment state, so one instance can be reused for
 * every fragment it has to inject.
 */
public final class SimpleIdentProcessingFragment_MembersInjector implements MembersInjector<SimpleIdentProcessingFragment> {
  /**
   * The view model provider is typed to the processing screen's interface; the other eight
   * providers have the same types as in the INN and SMS-code injectors.
   */
  private final Provider<ISimpleIdentProcessingViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Provides the only value this injector writes through the page-level helper rather than a
   * BaseFragment_MembersInjector helper.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Copies the nine providers into final fields without calling them; a null argument goes
   * unnoticed until injectMembers calls get on it and throws a NullPointerException.
   */
  public SimpleIdentProcessingFragment_MembersInjector(
      Provider<ISimpleIdentProcessingViewModel> viewModelProvider,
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
   * Returns the same injector the constructor would build, typed as the MembersInjector interface.
   */
  public static MembersInjector<SimpleIdentProcessingFragment> create(
      Provider<ISimpleIdentProcessingViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new SimpleIdentProcessingFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Runs the nine setters in a fixed sequence and calls each provider's get once per fragment, so
   * injecting three fragments makes three calls on each provider.
   */
  @Override
  public void injectMembers(SimpleIdentProcessingFragment instance) {
    // An exception from any provider stops the sequence at that point, leaving earlier fields
    // written and later ones unset, the analytics controller included.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Set after every base-level field; unlike the create-process injector, nothing beyond this
    // analytics step is written.
    BaseSimpleIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
