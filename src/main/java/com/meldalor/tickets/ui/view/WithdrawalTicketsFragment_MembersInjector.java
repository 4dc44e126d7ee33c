/*
 * Injects a WithdrawalTicketsFragment through Dagger's MembersInjector interface, using the same
 * eight dependency types as the tickets fragment injector, including the shared ITicketsViewModel.
 * Providers are handed in once, through the constructor or create, and held in final fields. On
 * each injectMembers call every provider is asked for a value, which goes to the matching static
 * setter on BaseFragment_MembersInjector. No values are kept between calls; reuse of instances
 * depends on the providers' own scoping.
 */
package com.meldalor.tickets.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.tickets.ui.viewmodel.ITicketsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalTicketsFragment_MembersInjector
    implements MembersInjector<WithdrawalTicketsFragment> {
  /**
   * Typed to ITicketsViewModel, the same type the tickets fragment injector uses, not a
   * withdrawal-specific view model type.
   */
  private final Provider<ITicketsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Assignment only: providers are not invoked here, and none is checked for null. A missing
   * provider shows up as a NullPointerException during injection, not at construction.
   */
  public WithdrawalTicketsFragment_MembersInjector(
      Provider<ITicketsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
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
   * Static factory that forwards its arguments unchanged to the constructor, in the same order,
   * and exposes the result as MembersInjector<WithdrawalTicketsFragment>.
   */
  public static MembersInjector<WithdrawalTicketsFragment> create(
      Provider<ITicketsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new WithdrawalTicketsFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        sessionWatcherProvider,
        profileWatcherProvider,
        inAppMessagingPopupsUCProvider,
        routerProvider,
        intentHandlerProvider);
  }

  /**
   * Requests one value from each provider per call, always in this order. A failure in an earlier
   * get() stops injection before the later setters run, leaving those members unset.
   */
  @Override
  public void injectMembers(WithdrawalTicketsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector
        .injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    // Router and intent handler are set last, so they are the members left unset if any earlier
    // provider fails.
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
