/*
 * Fills the dependency fields of a CardIdentSendSmsCodeFragment from nine Providers stored at
 * construction. injectMembers resolves each Provider with get() and routes the value to a static
 * setter on an ancestor's injector. Eight values go through BaseFragment_MembersInjector and the
 * analytics controller goes through BaseCardIdentPageFragment_MembersInjector. Unlike the passport
 * injector, no setter here writes a field declared on the SMS-code fragment itself.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendSmsCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardIdentSendSmsCodeFragment_MembersInjector implements MembersInjector<CardIdentSendSmsCodeFragment> {
  /**
   * Specific to the SMS-code screen, yet its value is stored in the common BaseFragment view model
   * field.
   */
  private final Provider<ICardIdentSendSmsCodeViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Holding Providers rather than values means building this injector resolves no dependency; all
   * resolution waits for injectMembers.
   */
  public CardIdentSendSmsCodeFragment_MembersInjector(
      Provider<ICardIdentSendSmsCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor, passing the nine Providers through unchanged and
   * in order, and exposing only the MembersInjector interface.
   */
  public static MembersInjector<CardIdentSendSmsCodeFragment> create(
      Provider<ICardIdentSendSmsCodeViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new CardIdentSendSmsCodeFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(CardIdentSendSmsCodeFragment instance) {
    // Every line here calls get() each time injectMembers runs, so injecting the same fragment
    // twice asks every Provider again. Whether that yields the same object depends on how each
    // type is bound.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The analytics controller is the one field set through the card-ident page base injector, as
    // the passport injector also does; without this line that field stays unassigned by this
    // injector.
    BaseCardIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
  }
}
