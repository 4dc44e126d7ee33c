/*
 * Fills the ten dependency fields of a ProfileOperationsFragment from a fixed set of providers. It
 * has the same layout as the bets injector but supplies an IProfileOperationsViewModel. The
 * providers are kept from construction and read again on every injectMembers call. Eight values go
 * through BaseFragment_MembersInjector's setters and the last two through
 * ProfileInnerFragment_MembersInjector's static setters.
 */
package com.meldalor.operations.ui.view.child;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.operations.ui.viewmodel.child.IProfileOperationsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the final providers, so a single instance can inject many
 * ProfileOperationsFragment objects one after another.
 */
public final class ProfileOperationsFragment_MembersInjector
    implements MembersInjector<ProfileOperationsFragment> {
  /**
   * The view model provider is typed to IProfileOperationsViewModel; all other provider types
   * match those of the bets injector.
   */
  private final Provider<IProfileOperationsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Only stores the providers; a null one fails later, in injectMembers, when get() is called on
   * it.
   */
  public ProfileOperationsFragment_MembersInjector(
      Provider<IProfileOperationsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  /**
   * Mirrors the constructor's parameter order; each Provider type appears once, so a misordered
   * call is a compile error instead of a wrong injection.
   */
  public static MembersInjector<ProfileOperationsFragment> create(
      Provider<IProfileOperationsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new ProfileOperationsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, 
        typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, 
        routerProvider, intentHandlerProvider, currencyFormatterProvider, dateFormatFactoryProvider);
  }

  /**
   * Each call fetches a value from every provider, so repeated injection of the same fragment
   * replaces all ten fields.
   */
  @Override
  public void injectMembers(ProfileOperationsFragment instance) {
    // Writes proceed in this order; an exception from any get() leaves earlier fields assigned and
    // later ones untouched.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Passing a ProfileOperationsFragment to setters that take a ProfileInnerFragment compiles
    // only while ProfileOperationsFragment remains a subtype of that class.
    ProfileInnerFragment_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    ProfileInnerFragment_MembersInjector.injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }
}
