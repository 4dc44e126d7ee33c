/*
 * Fills the dependency fields of the password-change enter-code fragment in one injectMembers
 * call. It takes one value from each of nine stored providers, routes eight through the shared
 * base-fragment setters and sends the analytics controller through the setter owned by
 * BasePasswordChangePageFragment's injector. Its providers match the create-process injector and
 * differ only in the view model type. The constructor only stores the providers, and they are
 * resolved again on each injection.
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
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeEnterCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The concrete fragment fixes the view model type, so the class needs no type parameters.
 */
public final class PasswordChangeEnterCodeFragment_MembersInjector implements MembersInjector<PasswordChangeEnterCodeFragment> {
  /**
   * Typed to the enter-code view model interface; this is the only provider that differs from the
   * create-process injector.
   */
  private final Provider<IPasswordChangeEnterCodeViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Supplies the analytics controller for the field declared on the page-fragment base.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Stores the providers unchecked; a null provider fails with a NullPointerException only when
   * injectMembers calls get() on it.
   */
  public PasswordChangeEnterCodeFragment_MembersInjector(
      Provider<IPasswordChangeEnterCodeViewModel> viewModelProvider,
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
   * Static equivalent of the constructor, returning the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<PasswordChangeEnterCodeFragment> create(
      Provider<IPasswordChangeEnterCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new PasswordChangeEnterCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(PasswordChangeEnterCodeFragment instance) {
    // The order is fixed: base fields first, analytics last. Each get() runs once per injection,
    // so scoping belongs to the provider, and an exception from one get() leaves all later fields
    // unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Reuses the page-fragment setter, which accepts this instance only because the fragment
    // extends BasePasswordChangePageFragment.
    BasePasswordChangePageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
