/*
 * Fills the injectable fields of a SimpleIdentSendInnFragment with values drawn from nine
 * providers captured at construction. A caller creates the injector once and calls injectMembers
 * for each fragment. That call walks the providers in a fixed order: eight values reach the
 * fragment through BaseFragment_MembersInjector setters, and the analytics controller arrives last
 * through the BaseSimpleIdentPageFragment_MembersInjector setter. Apart from the view model type,
 * the providers and call order match those of the processing and SMS-code injectors.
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
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentSendInnViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so the same injector may inject many fragments, and each
 * injection starts from the providers alone.
 */
public final class SimpleIdentSendInnFragment_MembersInjector implements MembersInjector<SimpleIdentSendInnFragment> {
  /**
   * Typed to the INN screen's view model interface, so only a matching binding can be passed in
   * here.
   */
  private final Provider<ISimpleIdentSendInnViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Feeds the single field this injector sets through the page-level helper; the pending-ident
   * injector has no counterpart.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Keeps the providers exactly as passed; no call is made on them here, so a missing or null
   * binding is only noticed during injectMembers.
   */
  public SimpleIdentSendInnFragment_MembersInjector(
      Provider<ISimpleIdentSendInnViewModel> viewModelProvider,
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
   * Static entry point that forwards all nine providers to the constructor and hands back the
   * injector typed as MembersInjector.
   */
  public static MembersInjector<SimpleIdentSendInnFragment> create(
      Provider<ISimpleIdentSendInnViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new SimpleIdentSendInnFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Every invocation calls get afresh on all nine providers; whether a fragment receives new or
   * shared objects follows from each provider, not from this method.
   */
  @Override
  public void injectMembers(SimpleIdentSendInnFragment instance) {
    // Should a provider throw here or further down, the fields already assigned keep their values
    // and the remaining ones are never set.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Written last, after the base-level fields, so a failure in any earlier provider leaves this
    // analytics controller unset.
    BaseSimpleIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
