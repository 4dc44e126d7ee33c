/*
 * Injects a TicketFragment. The eight dependencies shared by base fragments go through
 * BaseFragment_MembersInjector, and a DateFormatFactory is written straight into the fragment's
 * own field. The providers are stored at construction, and each injectMembers call takes one value
 * from every provider in a fixed order, base fields first. injectDateFormatFactory is public and
 * static, so that single field can be set without the rest.
 */
package com.meldalor.tickets.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.tickets.ui.viewmodel.ITicketViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketFragment_MembersInjector implements MembersInjector<TicketFragment> {
  /**
   * Its value goes into the base fragment's view-model field, so the fragment receives an
   * ITicketViewModel through the shared setter.
   */
  private final Provider<ITicketViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * The only provider whose value this class assigns itself, through injectDateFormatFactory.
   */
  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Only stores the nine providers; no dependency is requested until injectMembers.
   */
  public TicketFragment_MembersInjector(Provider<ITicketViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  public static MembersInjector<TicketFragment> create(
      Provider<ITicketViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    // Static factory that passes its arguments to the constructor in the same order.
    return new TicketFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, dateFormatFactoryProvider);
  }

  @Override
  public void injectMembers(TicketFragment instance) {
    // Each get() runs once per injection; the base fragment fields come first.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The fragment's own field is set after all base fields.
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * The annotation names the field this method writes. Because the method assigns it directly, the
   * field has to be reachable from this package.
   */
  @InjectedFieldSignature("com.meldalor.tickets.ui.view.TicketFragment.dateFormatFactory")
  public static void injectDateFormatFactory(TicketFragment instance,
      DateFormatFactory dateFormatFactory) {
    // Plain assignment with no null check; a null from the provider would be stored as it is.
    instance.dateFormatFactory = dateFormatFactory;
  }
}
