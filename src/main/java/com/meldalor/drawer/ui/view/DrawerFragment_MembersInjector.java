/*
 * Fills a DrawerFragment's injected fields with Dagger, using one Provider per dependency. create
 * or the constructor takes thirteen providers in a fixed order. injectMembers then first sets the
 * eight fields declared by the base fragment through BaseFragment_MembersInjector, and after that
 * the five fields declared on DrawerFragment itself. The public static inject methods each assign
 * one field directly.
 */
package com.meldalor.drawer.ui.view;

import com.meldalor.betting.domain.usecase.betsell.IBetSellUC;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.view.contract.IDrawerHostView;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.drawer.ui.viewmodel.IDrawerViewModel;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  /**
   * Providers are stored rather than values. Each one's get() runs again on every injectMembers
   * call, so whether instances are shared depends on the binding's scope.
   */
  private final Provider<IDrawerViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

  private final Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider;

  private final Provider<IBetSellUC> betSellUCProvider;

  /**
   * Parameter order must match create and the field list, because arguments are matched by
   * position and several of them can only be told apart by type.
   */
  public DrawerFragment_MembersInjector(
      Provider<IDrawerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider,
      Provider<IBetSellUC> betSellUCProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.identBackOfficeDataSourceProvider = identBackOfficeDataSourceProvider;
    this.restrictionNavigationHandlerProvider = restrictionNavigationHandlerProvider;
    this.betSellUCProvider = betSellUCProvider;
  }

  public static MembersInjector<DrawerFragment> create(
      Provider<IDrawerViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IRestrictionNavigationHandler> restrictionNavigationHandlerProvider,
      Provider<IBetSellUC> betSellUCProvider) {
    // This factory adds no checks and passes the providers straight to the constructor in the same
    // order.
    return new DrawerFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, drawerHostViewProvider, themeManagerProvider, identBackOfficeDataSourceProvider, restrictionNavigationHandlerProvider, betSellUCProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // The base fragment's fields are set first, in a fixed order. If a provider throws, the fields
    // before it stay set and those after it stay unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The fields declared on DrawerFragment come after the base ones, so every field is filled
    // once injectMembers returns.
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectIdentBackOfficeDataSource(instance, identBackOfficeDataSourceProvider.get());
    injectRestrictionNavigationHandler(instance, restrictionNavigationHandlerProvider.get());
    injectBetSellUC(instance, betSellUCProvider.get());
  }

  /**
   * The annotation names the field that this method writes. The direct assignment needs
   * DrawerFragment.drawerHostView to be reachable from this package, that is, not private.
   */
  @InjectedFieldSignature("com.meldalor.drawer.ui.view.DrawerFragment.drawerHostView")
  public static void injectDrawerHostView(DrawerFragment instance,
      IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }

  @InjectedFieldSignature("com.meldalor.drawer.ui.view.DrawerFragment.themeManager")
  public static void injectThemeManager(DrawerFragment instance, IThemeManager themeManager) {
    // This sets the field without any null check.
    instance.themeManager = themeManager;
  }

  @InjectedFieldSignature("com.meldalor.drawer.ui.view.DrawerFragment.identBackOfficeDataSource")
  public static void injectIdentBackOfficeDataSource(DrawerFragment instance,
      IIdentBackOfficeDataSource identBackOfficeDataSource) {
    // This stores whatever the provider returned.
    instance.identBackOfficeDataSource = identBackOfficeDataSource;
  }

  @InjectedFieldSignature("com.meldalor.drawer.ui.view.DrawerFragment.restrictionNavigationHandler")
  public static void injectRestrictionNavigationHandler(DrawerFragment instance,
      IRestrictionNavigationHandler restrictionNavigationHandler) {
    // As with the other injectors, the method is public and static so other injectors can reuse it
    // the way this class reuses BaseFragment_MembersInjector.
    instance.restrictionNavigationHandler = restrictionNavigationHandler;
  }

  @InjectedFieldSignature("com.meldalor.drawer.ui.view.DrawerFragment.betSellUC")
  public static void injectBetSellUC(DrawerFragment instance, IBetSellUC betSellUC) {
    // This is the last field that injectMembers fills.
    instance.betSellUC = betSellUC;
  }
}
