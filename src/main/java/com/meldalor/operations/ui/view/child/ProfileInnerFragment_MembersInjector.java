/*
 * Fills the dependency fields of a generic ProfileInnerFragment whose view model type PVM is any
 * IProfileInnerViewModel. As in the fragment-specific injectors, the providers are captured once
 * and injectMembers pulls one value from each. Eight values are written through
 * BaseFragment_MembersInjector and the last two through this class's own static setters. Those two
 * setters are public and static, which lets the bets and operations injectors call them directly
 * with their own provider values.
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
import com.meldalor.operations.ui.viewmodel.child.IProfileInnerViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * PVM ties the view model provider to the fragment's type parameter, so a ProfileInnerFragment of
 * X can only be injected with a provider of X.
 */
public final class ProfileInnerFragment_MembersInjector<PVM extends IProfileInnerViewModel>
    implements MembersInjector<ProfileInnerFragment<PVM>> {
  /**
   * Has the generic type PVM where the subclass injectors use a concrete view model interface.
   */
  private final Provider<PVM> viewModelProvider;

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
   * Stores all ten providers unchanged and unchecked; nothing is fetched until injectMembers, so
   * building the injector has no side effects on the providers.
   */
  public ProfileInnerFragment_MembersInjector(Provider<PVM> viewModelProvider,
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
   * PVM is inferred from viewModelProvider, so callers normally need no explicit type argument,
   * and the returned injector only accepts fragments with that same PVM.
   */
  public static <PVM extends IProfileInnerViewModel> MembersInjector<ProfileInnerFragment<PVM>> create(
      Provider<PVM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new ProfileInnerFragment_MembersInjector<PVM>(viewModelProvider, dialogFactoryProvider, 
        typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, 
        routerProvider, intentHandlerProvider, currencyFormatterProvider, dateFormatFactoryProvider);
  }

  /**
   * The last two steps use the local static setters that the bets and operations injectors also
   * call, so changing how those fields are written here changes all three injectors.
   */
  @Override
  public void injectMembers(ProfileInnerFragment<PVM> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * The annotation names, as a plain string, the field this method writes; the compiler does not
   * check that string, so renaming the field without updating it leaves the string pointing at a
   * name that no longer exists.
   */
  @InjectedFieldSignature("com.meldalor.operations.ui.view.child.ProfileInnerFragment.currencyFormatter")
  public static <PVM extends IProfileInnerViewModel> void injectCurrencyFormatter(
      ProfileInnerFragment<PVM> instance, CurrencyFormatter currencyFormatter) {
    // Writing the field directly requires that it not be private. Each call overwrites it, and
    // whatever the provider returned, null included, is stored unchanged.
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Follows the same pattern for the dateFormatFactory field; the method is generic only so it
   * accepts any ProfileInnerFragment of PVM, including subclass instances passed by the other
   * injectors.
   */
  @InjectedFieldSignature("com.meldalor.operations.ui.view.child.ProfileInnerFragment.dateFormatFactory")
  public static <PVM extends IProfileInnerViewModel> void injectDateFormatFactory(
      ProfileInnerFragment<PVM> instance, DateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }
}
