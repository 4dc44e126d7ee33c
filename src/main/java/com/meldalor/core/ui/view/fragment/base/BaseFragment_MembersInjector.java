/*
 * Supplies a BaseFragment with eight injected collaborators: view model, dialog factory, typeface
 * factory, session and profile watchers, in-app messaging popup use case, router and intent
 * handler. One provider per field is captured at construction, either directly or through create.
 * injectMembers then draws one value from each provider and routes it through a matching static
 * setter. The static setters write package-visible fields of the fragment, and the
 * BaseInnerNavigationFragment injector reuses them.
 */
package com.meldalor.core.ui.view.fragment.base;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The type parameter VM ties the view model provider to the fragment's own view model type, so the
 * compiler rejects an injector whose provider yields a different view model type.
 */
public final class BaseFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Each provider is stored without a null check. A null provider only shows up when injectMembers
   * calls get on it, which throws a NullPointerException.
   */
  public BaseFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector typed as the MembersInjector
   * interface rather than the concrete class.
   */
  public static <VM extends IViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<VM> viewModelProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new BaseFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    // Every call asks each provider again, so whether two fragments share an instance depends on
    // how each provider is scoped. Fields are set in declaration order, view model first and
    // intent handler last. If a provider throws, the fields after it stay unassigned.
    injectViewModel(instance, viewModelProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
    injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    injectSessionWatcher(instance, sessionWatcherProvider.get());
    injectProfileWatcher(instance, profileWatcherProvider.get());
    injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    injectRouter(instance, routerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, which requires the field to be visible
   * from this package. The annotation records the qualified name of the field being written.
   */
  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseFragment.viewModel")
  public static <VM extends IViewModel> void injectViewModel(BaseFragment<VM> instance, VM viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseFragment.dialogFactory")
  public static <VM extends IViewModel> void injectDialogFactory(BaseFragment<VM> instance,
      IDialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseFragment.typefaceFactory")
  public static <VM extends IViewModel> void injectTypefaceFactory(BaseFragment<VM> instance,
      TypefaceFactory typefaceFactory) {
    instance.typefaceFactory = typefaceFactory;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseFragment.sessionWatcher")
  public static <VM extends IViewModel> void injectSessionWatcher(BaseFragment<VM> instance,
      ISessionController.Watcher sessionWatcher) {
    instance.sessionWatcher = sessionWatcher;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseFragment.profileWatcher")
  public static <VM extends IViewModel> void injectProfileWatcher(BaseFragment<VM> instance,
      IProfileController.Watcher profileWatcher) {
    instance.profileWatcher = profileWatcher;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseFragment.inAppMessagingPopupsUC")
  public static <VM extends IViewModel> void injectInAppMessagingPopupsUC(BaseFragment<VM> instance,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC) {
    instance.inAppMessagingPopupsUC = inAppMessagingPopupsUC;
  }

  /**
   * Like the other setters, this overwrites any router the fragment already holds, so injecting
   * the same fragment twice replaces every field with new provider values.
   */
  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseFragment.router")
  public static <VM extends IViewModel> void injectRouter(BaseFragment<VM> instance, IRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.BaseFragment.intentHandler")
  public static <VM extends IViewModel> void injectIntentHandler(BaseFragment<VM> instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
