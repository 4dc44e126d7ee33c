/*
 * Injects a TicketFormFragment in three layers: first the eight dependencies shared by base
 * fragments, then the currency formatter and clock handled by the form-fragment injector, then the
 * analytics controller that the fragment declares itself. The providers are held from construction
 * and only queried inside injectMembers, with one get() per dependency per call. The static
 * injectAnalyticsController can also be called on its own to set just that field.
 */
package com.meldalor.tickets.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.AbstractFormFragment_MembersInjector;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.tickets.ui.viewmodel.ITicketFormViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketFormFragment_MembersInjector implements MembersInjector<TicketFormFragment> {
  /**
   * Its value goes into the base fragment's view-model field, so the fragment receives an
   * ITicketFormViewModel through the shared setter.
   */
  private final Provider<ITicketFormViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * This provider and clockProvider feed AbstractFormFragment_MembersInjector rather than the base
   * fragment injector.
   */
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IClock> clockProvider;

  /**
   * The only dependency this class writes directly, through injectAnalyticsController.
   */
  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Only stores the eleven providers; none is called here.
   */
  public TicketFormFragment_MembersInjector(
      Provider<ITicketFormViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IClock> clockProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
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
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<TicketFormFragment> create(
      Provider<ITicketFormViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IClock> clockProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new TicketFormFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        sessionWatcherProvider,
        profileWatcherProvider,
        inAppMessagingPopupsUCProvider,
        routerProvider,
        intentHandlerProvider,
        currencyFormatterProvider,
        clockProvider,
        analyticsControllerProvider);
  }

  @Override
  public void injectMembers(TicketFormFragment instance) {
    // Base fragment fields are set first, each from a single get() call.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // Form-level fields come after the base ones, each through the form-fragment injector.
    AbstractFormFragment_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    AbstractFormFragment_MembersInjector.injectClock(instance, clockProvider.get());
    // The fragment's own field is set last, through the static setter below.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation names the field this method writes. Because the method assigns it directly, the
   * field has to be reachable from this package.
   */
  @InjectedFieldSignature("com.meldalor.tickets.ui.view.TicketFormFragment.analyticsController")
  public static void injectAnalyticsController(TicketFormFragment instance,
      IAnalyticController analyticsController) {
    // Plain assignment with no null check, so whatever the provider returned is stored as it is.
    instance.analyticsController = analyticsController;
  }
}
