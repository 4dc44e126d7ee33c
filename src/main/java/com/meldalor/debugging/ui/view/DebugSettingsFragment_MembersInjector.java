/*
 * Fills the injectable fields of an already constructed DebugSettingsFragment from nine providers.
 * Eight values are written through the static setters of BaseFragment_MembersInjector, and
 * currencyFormatter is written by this class's own setter. Each injectMembers call reads every
 * provider once, in a fixed order from the view model to the currency formatter. The injector
 * keeps only providers and no per-fragment state, so one instance can inject many fragments.
 * Values from the providers are passed on as given, with no null check.
 */
package com.meldalor.debugging.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.debugging.ui.viewmodel.IDebugSettingsViewModel;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DebugSettingsFragment_MembersInjector implements MembersInjector<DebugSettingsFragment> {
  /**
   * Has the same type as the value produced by the debug settings module factory, and is handed to
   * the base-class view model setter.
   */
  private final Provider<IDebugSettingsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  /**
   * Watcher is a type nested in ISessionController; its value goes to the base-class session
   * watcher setter.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  /**
   * Watcher is a type nested in IProfileController; its value goes to the base-class profile
   * watcher setter.
   */
  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The only provider whose value goes to a field declared on DebugSettingsFragment itself.
   */
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public DebugSettingsFragment_MembersInjector(
      Provider<IDebugSettingsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<DebugSettingsFragment> create(
      Provider<IDebugSettingsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    // Returns the injector typed as MembersInjector<DebugSettingsFragment>, so callers see only
    // injectMembers.
    return new DebugSettingsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, currencyFormatterProvider);
  }

  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    // Runs the base-class setters before the fragment's own field. A provider that throws leaves
    // the earlier fields already set and the later ones untouched.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Set last and through this class's own setter, because this field belongs to
    // DebugSettingsFragment rather than the base class.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * Names the exact field this setter writes. The assignment is a direct field write, so
   * currencyFormatter must stay non-private and visible from this package.
   */
  @InjectedFieldSignature("com.meldalor.debugging.ui.view.DebugSettingsFragment.currencyFormatter")
  public static void injectCurrencyFormatter(DebugSettingsFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
