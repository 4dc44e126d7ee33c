/*
 * Fills the dependency fields of a BaseEmailChangePageFragment from nine javax.inject providers
 * held by one injector instance. The constructor or create stores the providers. injectMembers
 * later pulls one value from each provider and writes it into the fragment: eight go through
 * BaseFragment_MembersInjector helpers, and this class sets the analytics controller itself. The
 * static injectAnalyticsController is public so that the injectors of the concrete email-change
 * fragments can set the same field through one shared assignment.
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
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState;
import com.meldalor.process.emailchange.ui.viewmodel.IBaseEmailChangeViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseEmailChangePageFragment_MembersInjector<VM extends IBaseEmailChangeViewModel<P>, P extends EmailChangeViewState>
        implements MembersInjector<BaseEmailChangePageFragment<VM, P>> {
  /**
   * Typed by VM, so an injector built for one view-model type can only fill fragments declared
   * with that same VM and P pair.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The only provider whose value is written by this class rather than by the base-fragment
   * helpers.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Providers are stored as given, with no null check. A null provider goes unnoticed here and
   * throws NullPointerException only when injectMembers calls get on it.
   */
  public BaseEmailChangePageFragment_MembersInjector(
      Provider<VM> viewModelProvider,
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
   * Static factory equivalent to the constructor. It lets callers have VM and P inferred from the
   * provider arguments instead of writing them out.
   */
  public static <VM extends IBaseEmailChangeViewModel<P>, P extends EmailChangeViewState> MembersInjector<BaseEmailChangePageFragment<VM, P>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new BaseEmailChangePageFragment_MembersInjector<VM, P>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Calls get on each provider once per call, so injecting a second fragment asks every provider
   * again; whether it receives the same objects depends on how each provider is bound. The
   * base-class fields are filled before the analytics controller declared on this class.
   */
  @Override
  public void injectMembers(BaseEmailChangePageFragment<VM, P> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Goes through the static helper below, so this class and the concrete fragment injectors all
    // set the field by the same code.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. The method
   * assigns the field directly, so the field must stay visible to this package, and a null
   * argument is stored as it is.
   */
  @InjectedFieldSignature("com.meldalor.process.emailchange.ui.view.BaseEmailChangePageFragment.analyticsController")
  public static <VM extends IBaseEmailChangeViewModel<P>, P extends EmailChangeViewState> void injectAnalyticsController(
      BaseEmailChangePageFragment<VM, P> instance, IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
