/*
 * Fills the injected fields of an outcomes fragment from ten stored providers. Either create or
 * the constructor keeps the providers. injectMembers then asks each one for a value once per call,
 * hands eight of the values to the shared base fragment injector and writes the remaining two
 * straight into the fragment's currencyFormatter and restrictionNavigatorHandler fields through
 * the static setters. Calling injectMembers a second time fetches new values from every provider
 * and overwrites the earlier ones.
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
import com.meldalor.superexpress.ui.viewmodel.ISuperexpressOutcomesViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuperexpressOutcomesFragment_MembersInjector implements MembersInjector<SuperexpressOutcomesFragment> {
  /**
   * Typed to the outcomes view model. This is the only provider type that differs from the history
   * fragment's injector.
   */
  private final Provider<ISuperexpressOutcomesViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider;

  public SuperexpressOutcomesFragment_MembersInjector(
      Provider<ISuperexpressOutcomesViewModel> viewModelProvider,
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
   * A static factory equivalent to the constructor. The argument order must match, because several
   * positions could be confused if their types were widened.
   */
  public static MembersInjector<SuperexpressOutcomesFragment> create(
      Provider<ISuperexpressOutcomesViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigatorHandlerProvider) {
    return new SuperexpressOutcomesFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, currencyFormatterProvider, restrictionNavigatorHandlerProvider);
  }

  @Override
  public void injectMembers(SuperexpressOutcomesFragment instance) {
    // The base fragment's fields are set first, through the base injector, one provider call each.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The two fields declared on the outcomes fragment are set last, through the setters below.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectRestrictionNavigatorHandler(instance, restrictionNavigatorHandlerProvider.get());
  }

  /**
   * The annotation names the field being filled. The plain assignment works only while that field
   * stays non-private and is declared in this package.
   */
  @InjectedFieldSignature("com.meldalor.superexpress.ui.view.SuperexpressOutcomesFragment.currencyFormatter")
  public static void injectCurrencyFormatter(SuperexpressOutcomesFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Writes whatever the provider returned, including null, with no check.
   */
  @InjectedFieldSignature("com.meldalor.superexpress.ui.view.SuperexpressOutcomesFragment.restrictionNavigatorHandler")
  public static void injectRestrictionNavigatorHandler(SuperexpressOutcomesFragment instance,
      IRestrictionNavigationHandler restrictionNavigatorHandler) {
    instance.restrictionNavigatorHandler = restrictionNavigatorHandler;
  }
}
