/*
 * Supplies a TabletSuperexpressContextFragment with the same eight members set through
 * BaseFragment_MembersInjector, plus two fields of its own: a CurrencyFormatter and an
 * IRestrictionNavigationHandler. injectMembers calls get on each of the ten providers in
 * constructor order. It fills the base members first and then the two fragment fields through
 * static setters in this class. Those setters are public and static, so any caller can also set
 * the fields directly without going through a provider.
 */
package com.meldalor.superexpress.tablet.ui.view;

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
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressContextViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks for its values again.
 * Whether the instance is new each time depends on the provider's binding.
 */
public final class TabletSuperexpressContextFragment_MembersInjector implements MembersInjector<TabletSuperexpressContextFragment> {
  /**
   * The view model value goes to injectViewModel and is typed as the context view model interface.
   */
  private final Provider<ITabletSuperexpressContextViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Feeds the fragment's own currencyFormatter field and not a base member.
   */
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * Feeds the fragment's own restrictionNavigationHandler field.
   */
  private final Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider;

  /**
   * Only stores the ten providers; none of them is resolved until injectMembers runs.
   */
  public TabletSuperexpressContextFragment_MembersInjector(
      Provider<ITabletSuperexpressContextViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.restrictionNavigationHandlerProvider = restrictionNavigationHandlerProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor. Since several providers are passed
   * side by side, swapping two arguments would wire them to the wrong fields.
   */
  public static MembersInjector<TabletSuperexpressContextFragment> create(
      Provider<ITabletSuperexpressContextViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider) {
    return new TabletSuperexpressContextFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, currencyFormatterProvider, restrictionNavigationHandlerProvider);
  }

  @Override
  public void injectMembers(TabletSuperexpressContextFragment instance) {
    // The eight base members are set first, each from a fresh get on its provider. If one provider
    // throws, every assignment after it, including the two fragment fields, is skipped.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The fragment's own fields come last, after every base member is already in place.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectRestrictionNavigationHandler(instance, restrictionNavigationHandlerProvider.get());
  }

  /**
   * The annotation names the field this setter fills. Writing instance.currencyFormatter directly
   * only compiles while that field is visible from this package.
   */
  @InjectedFieldSignature("com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressContextFragment.currencyFormatter")
  public static void injectCurrencyFormatter(TabletSuperexpressContextFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Same pattern as injectCurrencyFormatter. It writes the restrictionNavigationHandler field
   * directly, so that field must stay visible from this package.
   */
  @InjectedFieldSignature("com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressContextFragment.restrictionNavigationHandler")
  public static void injectRestrictionNavigationHandler(TabletSuperexpressContextFragment instance,
      IRestrictionNavigationHandler restrictionNavigationHandler) {
    instance.restrictionNavigationHandler = restrictionNavigationHandler;
  }
}
