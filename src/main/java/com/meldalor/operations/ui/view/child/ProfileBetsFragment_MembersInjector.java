/*
 * Fills the ten dependency fields of a ProfileBetsFragment from a fixed set of Provider objects.
 * The constructor or the create factory stores the providers without calling them. Each
 * injectMembers call then asks every provider for a value and writes it into the fragment. The
 * first eight values go through BaseFragment_MembersInjector's static setters and the last two
 * through ProfileInnerFragment_MembersInjector's, so this class holds no field-writing code of its
 * own.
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
import com.meldalor.operations.ui.viewmodel.child.IProfileBetsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the ten final providers, assigned once, so one injector can inject any number
 * of fragment instances.
 */
public final class ProfileBetsFragment_MembersInjector implements MembersInjector<ProfileBetsFragment> {
  /**
   * Typed to IProfileBetsViewModel; this is the only provider whose type differs from the
   * operations injector, and its value goes to the shared injectViewModel setter.
   */
  private final Provider<IProfileBetsViewModel> viewModelProvider;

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
   * No provider is called here, so no dependency is created until injectMembers runs; a null
   * provider is only noticed there, as a NullPointerException on get().
   */
  public ProfileBetsFragment_MembersInjector(Provider<IProfileBetsViewModel> viewModelProvider,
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
   * Takes the same parameters in the same order as the constructor; because every parameter has a
   * different Provider type, passing them in the wrong order fails to compile rather than swapping
   * dependencies.
   */
  public static MembersInjector<ProfileBetsFragment> create(
      Provider<IProfileBetsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new ProfileBetsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider,
        typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider,
        inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, 
        currencyFormatterProvider, dateFormatFactoryProvider);
  }

  /**
   * Every call asks each provider again, so injecting the same fragment twice overwrites all ten
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ProfileBetsFragment instance) {
    // Fields are written one by one in this order; if a get() throws partway, the fields already
    // written stay set and the remaining ones keep their earlier values.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // These setters take a ProfileInnerFragment, so this line only compiles while
    // ProfileBetsFragment is a subtype of that class.
    ProfileInnerFragment_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    ProfileInnerFragment_MembersInjector.injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }
}
