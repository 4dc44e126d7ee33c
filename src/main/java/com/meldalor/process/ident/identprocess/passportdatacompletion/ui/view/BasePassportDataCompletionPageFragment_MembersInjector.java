/*
 * Fills the dependency fields of a BasePassportDataCompletionPageFragment once the fragment
 * instance exists, following Dagger's MembersInjector contract. Nine Providers are captured at
 * construction and kept final, and injectMembers pulls one value from each. The first eight go
 * through the shared static setters on BaseFragment_MembersInjector, in the same set and order as
 * the dialog-fragment variant. The ninth, an analytics controller, is written by this class's own
 * injectAnalyticsController. That setter is public and static, so the injectors of subclass
 * fragments can reuse it for the inherited field instead of repeating the assignment.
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
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IBasePassportDataCompletionViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BasePassportDataCompletionPageFragment_MembersInjector<VM extends IBasePassportDataCompletionViewModel<S>, S extends PassportDataCompletionViewState> implements MembersInjector<BasePassportDataCompletionPageFragment<VM, S>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Source of the one dependency that this page fragment declares itself rather than inheriting
   * from the base fragment. It is consumed last in injectMembers.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Keeps the nine providers as given. None is called here, so nothing is created until
   * injectMembers runs, and a null provider only surfaces then as a NullPointerException.
   */
  public BasePassportDataCompletionPageFragment_MembersInjector(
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
   * Generic static counterpart of the constructor, which lets VM and S be inferred from the
   * arguments.
   */
  public static <VM extends IBasePassportDataCompletionViewModel<S>, S extends PassportDataCompletionViewState> MembersInjector<BasePassportDataCompletionPageFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new BasePassportDataCompletionPageFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  /**
   * Base-fragment fields are set before the analytics controller, so every inherited dependency is
   * already handed over by the time this class's own field is written. Each provider is asked once
   * per call.
   */
  @Override
  public void injectMembers(BasePassportDataCompletionPageFragment<VM, S> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes,
   * BasePassportDataCompletionPageFragment.analyticsController. The direct assignment compiles
   * only because that field is not private and this class shares its package. Making the field
   * private, or moving either class, would break this method and every injector that calls it,
   * including the processing and send-data injectors, which pass their own fragments in here. A
   * null instance throws NullPointerException at the assignment.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.BasePassportDataCompletionPageFragment.analyticsController")
  public static <VM extends IBasePassportDataCompletionViewModel<S>, S extends PassportDataCompletionViewState> void injectAnalyticsController(
      BasePassportDataCompletionPageFragment<VM, S> instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
