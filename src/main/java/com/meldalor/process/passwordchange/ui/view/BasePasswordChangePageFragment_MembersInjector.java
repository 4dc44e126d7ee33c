/*
 * Fills the dependency fields of a password-change page fragment: eight values go through the
 * shared base-fragment setters and a ninth, the analytics controller, through this class's own
 * static setter. injectMembers takes one value from each stored provider per call and applies them
 * in a fixed order, base fields first and analytics last. The injectors of the create-process and
 * enter-code fragments also call the static injectAnalyticsController, so that one method writes
 * the field for each of them.
 */
package com.meldalor.process.passwordchange.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState;
import com.meldalor.process.passwordchange.ui.viewmodel.IBasePasswordChangeViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * VM must be a view model over the view-state type S, which keeps the fragment, its model and its
 * state consistent at compile time.
 */
public final class BasePasswordChangePageFragment_MembersInjector<VM extends IBasePasswordChangeViewModel<S>, S extends PasswordChangeViewState> implements MembersInjector<BasePasswordChangePageFragment<VM, S>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The only provider with no counterpart in the dialog-fragment injector; it feeds the field
   * declared on BasePasswordChangePageFragment itself.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Keeps the nine providers as passed; none is resolved or null-checked until injectMembers runs.
   */
  public BasePasswordChangePageFragment_MembersInjector(Provider<VM> viewModelProvider,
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
   * Takes the same arguments as the constructor; the static form lets VM and S be inferred from
   * the providers.
   */
  public static <VM extends IBasePasswordChangeViewModel<S>, S extends PasswordChangeViewState> MembersInjector<BasePasswordChangePageFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new BasePasswordChangePageFragment_MembersInjector<VM, S>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(BasePasswordChangePageFragment<VM, S> instance) {
    // Base fields come first through the BaseFragment setters; each get() is made once per
    // injection, and an exception from any provider leaves the fields after it unassigned.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Goes through the static setter rather than assigning the field directly, the same path the
    // subclass injectors use.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation's string names the field this method writes and has to match it. The method is
   * public and static so the injectors of subclasses can reuse it without an instance of this
   * injector.
   */
  @InjectedFieldSignature("com.meldalor.process.passwordchange.ui.view.BasePasswordChangePageFragment.analyticsController")
  public static <VM extends IBasePasswordChangeViewModel<S>, S extends PasswordChangeViewState> void injectAnalyticsController(
      BasePasswordChangePageFragment<VM, S> instance, IAnalyticController analyticsController) {
    // Assigns the field directly, so the field must not be private; a null argument is stored as
    // is.
    instance.analyticsController = analyticsController;
  }
}
