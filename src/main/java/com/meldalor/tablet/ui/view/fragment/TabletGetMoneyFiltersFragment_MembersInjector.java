/*
 * Fills the eight base-fragment fields of a TabletGetMoneyFiltersFragment from providers it has
 * held since construction. injectMembers calls get on each provider once and passes the value to
 * one of BaseFragment_MembersInjector's static helpers. This class declares no field helpers of
 * its own, so every assignment goes through those helpers.
 */
package com.meldalor.tablet.ui.view.fragment;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.tablet.ui.viewmodel.ITabletGetMoneyFiltersViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabletGetMoneyFiltersFragment_MembersInjector implements MembersInjector<TabletGetMoneyFiltersFragment> {
  /**
   * Typed to the filters view model interface, yet the value is assigned by
   * BaseFragment_MembersInjector.injectViewModel, so that helper's parameter must accept this type
   * for the code to compile.
   */
  private final Provider<ITabletGetMoneyFiltersViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers.
   */
  public TabletGetMoneyFiltersFragment_MembersInjector(
      Provider<ITabletGetMoneyFiltersViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Forwards all eight providers to the constructor by position, with no null checks. A null
   * provider shows up as a NullPointerException on the first injectMembers call.
   */
  public static MembersInjector<TabletGetMoneyFiltersFragment> create(
      Provider<ITabletGetMoneyFiltersViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new TabletGetMoneyFiltersFragment_MembersInjector(viewModelProvider,
        dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider,
        profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider,
        intentHandlerProvider);
  }

  /**
   * Calls get on each provider once per injection, in the listed order. An exception thrown by one
   * get leaves the following fields unassigned, and the fields already set stay set.
   */
  @Override
  public void injectMembers(TabletGetMoneyFiltersFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    // Here the router is requested as the IRouter interface, whereas the activity injector asks
    // for the concrete Router.
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
