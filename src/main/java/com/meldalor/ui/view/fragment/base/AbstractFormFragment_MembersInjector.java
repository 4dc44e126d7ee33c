/*
 * Fills the injectable fields of an AbstractFormFragment for Dagger. The constructor or create
 * stores one Provider per dependency, and injectMembers asks each provider for a value and writes
 * it into the fragment. The eight fields shared with the base fragment are set through
 * BaseFragment_MembersInjector's static helpers, and the two form-specific fields, the currency
 * formatter and the clock, are set through this class's own helpers. The type parameter FVM ties
 * the view-model provider to the fragment's view-model type, so the value passed to
 * injectViewModel matches the fragment it is written into.
 */
package com.meldalor.ui.view.fragment.base;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.view.fragment.BaseFragment_MembersInjector;
import com.meldalor.ui.viewmodel.contract.IFormViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * One injector instance can fill any number of fragments of the same FVM type, because it keeps
 * only providers and no per-fragment state.
 */
public final class AbstractFormFragment_MembersInjector<FVM extends IFormViewModel> implements MembersInjector<AbstractFormFragment<FVM>> {
  /**
   * Typed by FVM rather than IFormViewModel, so only a provider of the fragment's exact view-model
   * type is accepted.
   */
  private final Provider<FVM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IClock> clockProvider;

  /**
   * Only stores the providers and calls get on none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public AbstractFormFragment_MembersInjector(
      Provider<FVM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IClock> clockProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static factory equivalent to the constructor; the caller's argument types fix FVM, so no
   * explicit type argument is needed.
   */
  public static <FVM extends IFormViewModel> MembersInjector<AbstractFormFragment<FVM>> create(
      Provider<FVM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IClock> clockProvider) {
    return new AbstractFormFragment_MembersInjector<FVM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, currencyFormatterProvider, clockProvider);
  }

  /**
   * Each get call happens at injection time, so each fragment receives whatever its provider
   * returns at that moment, whether a shared or a new instance.
   */
  @Override
  public void injectMembers(AbstractFormFragment<FVM> instance) {
    // Fields declared on the base fragment are filled first through its injector's helpers, then
    // the two fields this form fragment adds.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The currency formatter and clock are filled last and are the only fields this class writes
    // itself.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectClock(instance, clockProvider.get());
  }

  /**
   * The annotation names the exact field this helper writes, with its full package and class.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.base.AbstractFormFragment.currencyFormatter")
  public static <FVM extends IFormViewModel> void injectCurrencyFormatter(
      AbstractFormFragment<FVM> instance, CurrencyFormatter currencyFormatter) {
    // A plain assignment with no null check, so it needs the field to be visible from this package
    // and not private.
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.base.AbstractFormFragment.clock")
  public static <FVM extends IFormViewModel> void injectClock(
      AbstractFormFragment<FVM> instance, IClock clock) {
    // Same direct assignment as for the currency formatter; whatever value is passed, null
    // included, is stored unchanged.
    instance.clock = clock;
  }
}
