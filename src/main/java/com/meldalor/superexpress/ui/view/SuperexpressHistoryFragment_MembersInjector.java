/*
 * Fills the injected fields of a history fragment from ten providers. The constructor or create
 * stores the providers. On each call, injectMembers calls get on every provider once. It passes
 * the first eight results to the base fragment's injector and the last two to this class's static
 * setters, which assign the fragment's currencyFormatter and restrictionNavigatorHandler fields
 * directly. Because get runs again on every injection, whether two fragments share an instance
 * depends on how each provider is scoped.
 */
package com.meldalor.superexpress.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;
import com.meldalor.superexpress.ui.viewmodel.ISuperexpressHistoryViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuperexpressHistoryFragment_MembersInjector implements MembersInjector<SuperexpressHistoryFragment> {
  /**
   * The class holds providers rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<ISuperexpressHistoryViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider;

  public SuperexpressHistoryFragment_MembersInjector(
      Provider<ISuperexpressHistoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.restrictionNavigatorHandlerProvider = restrictionNavigatorHandlerProvider;
  }

  /**
   * A static factory that takes the same arguments in the same order as the constructor. Swapping
   * two providers of the same type here would compile but inject the wrong values.
   */
  public static MembersInjector<SuperexpressHistoryFragment> create(
      Provider<ISuperexpressHistoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider) {
    return new SuperexpressHistoryFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, currencyFormatterProvider, restrictionNavigatorHandlerProvider);
  }

  @Override
  public void injectMembers(SuperexpressHistoryFragment instance) {
    // These eight fields are declared on the base fragment, so the base injector's setters assign
    // them in this order. The view model provider here is typed to the history view model.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // These two fields are declared on the history fragment itself, so this class's own setters
    // handle them.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectRestrictionNavigatorHandler(instance, restrictionNavigatorHandlerProvider.get());
  }

  /**
   * The annotation records the target field. The direct assignment requires the field to be
   * visible from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.meldalor.superexpress.ui.view.SuperexpressHistoryFragment.currencyFormatter")
  public static void injectCurrencyFormatter(SuperexpressHistoryFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Same as above for the restriction navigation handler. A null from the provider is stored as
   * is, without any check.
   */
  @InjectedFieldSignature("com.meldalor.superexpress.ui.view.SuperexpressHistoryFragment.restrictionNavigatorHandler")
  public static void injectRestrictionNavigatorHandler(SuperexpressHistoryFragment instance,
      IRestrictionNavigationHandler restrictionNavigatorHandler) {
    instance.restrictionNavigatorHandler = restrictionNavigatorHandler;
  }
}
