/*
 * Injects the dependencies of BaseQiwiIdentPageFragment, generic over a view model VM bound to
 * IBaseQiwiIdentViewModel<S> and a view state S. It holds nine providers. injectMembers first
 * applies the eight values shared with the base fragment through BaseFragment_MembersInjector,
 * then sets the page's own analyticsController through the local static setter. The providers are
 * resolved only during injectMembers, and the static setter can also be called on its own with a
 * ready IAnalyticController.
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
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IBaseQiwiIdentViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Parameterised like the fragment itself, so a single injector class covers every concrete Qiwi
 * page fragment whatever VM and S it uses.
 */
public final class BaseQiwiIdentPageFragment_MembersInjector<VM extends IBaseQiwiIdentViewModel<S>, S extends QiwiIdentViewState> implements MembersInjector<BaseQiwiIdentPageFragment<VM, S>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The one provider not shared with the dialog variant; its value lands in the fragment's
   * analyticsController field.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  public BaseQiwiIdentPageFragment_MembersInjector(Provider<VM> viewModelProvider,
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
   * Static generic factory; VM and S are inferred from the providers, which are stored without
   * being resolved.
   */
  public static <VM extends IBaseQiwiIdentViewModel<S>, S extends QiwiIdentViewState> MembersInjector<BaseQiwiIdentPageFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new BaseQiwiIdentPageFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(BaseQiwiIdentPageFragment<VM, S> instance) {
    // The shared base dependencies are set first in a fixed order, from the view model to the
    // intent handler, each pulled from its provider at this moment.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Set after the base dependencies, so by the time analyticsController is written, all eight
    // inherited values are already in place on the instance.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation records which field this setter writes. Because it assigns the field directly,
   * the field must stay visible to this package: making it private would break this line.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.qiwi.ui.view.BaseQiwiIdentPageFragment.analyticsController")
  public static <VM extends IBaseQiwiIdentViewModel<S>, S extends QiwiIdentViewState> void injectAnalyticsController(
      BaseQiwiIdentPageFragment<VM, S> instance, IAnalyticController analyticsController) {
    // Plain assignment with no check, so a null returned by analyticsControllerProvider is stored
    // as-is.
    instance.analyticsController = analyticsController;
  }
}
