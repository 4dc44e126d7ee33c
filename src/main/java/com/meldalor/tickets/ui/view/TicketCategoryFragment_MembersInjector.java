/*
 * Fills the dependency fields of a TicketCategoryFragment through Dagger's MembersInjector
 * contract. The eight providers are fixed at construction, usually through create. Each
 * injectMembers call takes one value from every provider and hands it to the matching
 * BaseFragment_MembersInjector setter. The fragment gets no fields of its own here.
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
import com.meldalor.tickets.ui.viewmodel.ITicketCategoryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketCategoryFragment_MembersInjector
    implements MembersInjector<TicketCategoryFragment> {
  /**
   * Its value goes into the base fragment's view-model field, so the fragment receives an
   * ITicketCategoryViewModel through the shared injectViewModel setter.
   */
  private final Provider<ITicketCategoryViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public TicketCategoryFragment_MembersInjector(
      Provider<ITicketCategoryViewModel> viewModelProvider,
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
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<TicketCategoryFragment> create(
      Provider<ITicketCategoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new TicketCategoryFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        sessionWatcherProvider,
        profileWatcherProvider,
        inAppMessagingPopupsUCProvider,
        routerProvider,
        intentHandlerProvider);
  }

  @Override
  public void injectMembers(TicketCategoryFragment instance) {
    // Each line calls get() on its provider once per injection, so injecting two fragments asks
    // every provider twice; whether that returns a new object depends on the provider.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // This is the last of the eight; all of them go through BaseFragment_MembersInjector and none
    // is declared by TicketCategoryFragment itself.
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
  }
}
