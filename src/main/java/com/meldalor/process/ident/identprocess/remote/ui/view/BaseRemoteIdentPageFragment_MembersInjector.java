/*
 * Injects the fields of a BaseRemoteIdentPageFragment. It fills the same eight base-fragment
 * members as the dialog injector through BaseFragment_MembersInjector, then sets one extra field,
 * analyticsController, through its own static setter. State is nine providers fixed at
 * construction. Each injectMembers call resolves them in declaration order and writes each result
 * into the given fragment. The generic bounds make the view model's state type match the
 * fragment's S, so one injector class covers every page fragment.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IBaseRemoteIdentViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Bounds match those of the fragment class, so an injector can only be created for a view model
 * and view state pair that the fragment accepts.
 */
public final class BaseRemoteIdentPageFragment_MembersInjector<VM extends IBaseRemoteIdentViewModel<S>, S extends RemoteIdentViewState> implements MembersInjector<BaseRemoteIdentPageFragment<VM, S>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The only dependency not handled by the base fragment setters; it is written by
   * injectAnalyticsController below.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  public BaseRemoteIdentPageFragment_MembersInjector(Provider<VM> viewModelProvider,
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
   * Generic static factory that lets the compiler infer VM and S. It stores the nine providers and
   * resolves none of them yet.
   */
  public static <VM extends IBaseRemoteIdentViewModel<S>, S extends RemoteIdentViewState> MembersInjector<BaseRemoteIdentPageFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new BaseRemoteIdentPageFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(BaseRemoteIdentPageFragment<VM, S> instance) {
    // The base-class members are injected first, in the same order as the dialog injector, so
    // anything inherited is in place before the page-specific field is set.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Runs last, so the analytics controller is the final value resolved. A failing provider
    // earlier in the method leaves this field unset.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation records which field this setter fills. Being public and static, the setter can
   * be called without an injector instance, the same way this class calls the base setters.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.remote.ui.view.BaseRemoteIdentPageFragment.analyticsController")
  public static <VM extends IBaseRemoteIdentViewModel<S>, S extends RemoteIdentViewState> void injectAnalyticsController(
      BaseRemoteIdentPageFragment<VM, S> instance, IAnalyticController analyticsController) {
    // Direct field write, so analyticsController must stay visible to this package, or this line
    // will not compile. The value is stored without a null check.
    instance.analyticsController = analyticsController;
  }
}
