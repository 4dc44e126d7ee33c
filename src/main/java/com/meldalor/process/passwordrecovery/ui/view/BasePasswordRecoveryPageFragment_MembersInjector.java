/*
 * Fills the dependency fields of an existing BasePasswordRecoveryPageFragment. The constructor or
 * create stores nine javax.inject Providers, and each injectMembers call takes one value from each
 * provider and writes it into the fragment. Eight values go through the static setters of
 * BaseFragment_MembersInjector, which handle the fields shared with other base-fragment screens.
 * The ninth, the analytics controller, is written by this class's own injectAnalyticsController.
 * That setter is public and static so the injectors of the concrete recovery screens in this
 * package can reuse it for the same field.
 */
package com.meldalor.process.passwordrecovery.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState;
import com.meldalor.process.passwordrecovery.ui.viewmodel.IBasePasswordRecoveryViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The two type parameters tie the view model to its state: VM must be an
 * IBasePasswordRecoveryViewModel over the same P the fragment is declared with. A provider for a
 * view model of another state type will not compile here.
 */
public final class BasePasswordRecoveryPageFragment_MembersInjector<VM extends IBasePasswordRecoveryViewModel<P>, P extends PasswordRecoveryViewState> implements MembersInjector<BasePasswordRecoveryPageFragment<VM, P>> {
  /**
   * Supplies the view model passed to the shared base-fragment setter. It is typed as VM so each
   * concrete screen can bind its own view model interface.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the injector creates no
   * dependencies. Any construction cost is paid at the first injectMembers call.
   */
  public BasePasswordRecoveryPageFragment_MembersInjector(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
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
   * Static factory that does the same as the constructor. The explicit type arguments give callers
   * a MembersInjector typed to the exact VM and P pair.
   */
  public static <VM extends IBasePasswordRecoveryViewModel<P>, P extends PasswordRecoveryViewState> MembersInjector<BasePasswordRecoveryPageFragment<VM, P>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new BasePasswordRecoveryPageFragment_MembersInjector<VM, P>(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        sessionWatcherProvider,
        profileWatcherProvider,
        inAppMessagingPopupsUCProvider,
        routerProvider,
        intentHandlerProvider,
        analyticsControllerProvider);
  }

  @Override
  public void injectMembers(BasePasswordRecoveryPageFragment<VM, P> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(
        instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter fills. The plain assignment below
   * works only because that field is visible from this package. Narrowing its visibility would
   * break this class and every screen injector that calls this method.
   */
  @InjectedFieldSignature("com.meldalor.process.passwordrecovery.ui.view.BasePasswordRecoveryPageFragment.analyticsController")
  public static <VM extends IBasePasswordRecoveryViewModel<P>, P extends PasswordRecoveryViewState> void injectAnalyticsController(
      BasePasswordRecoveryPageFragment<VM, P> instance, IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
