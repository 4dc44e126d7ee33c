/*
 * Fills the dependency fields of a CardIdentSendPassportFragment from eleven Providers held since
 * construction. The constructor and the static create factory only store the Providers, and
 * nothing is resolved until injectMembers runs. That method calls get() on each Provider once per
 * call and hands each value to a static setter. Eight setters belong to
 * BaseFragment_MembersInjector and one to BaseCardIdentPageFragment_MembersInjector; the last two,
 * injectClock and injectAppFeatures, are defined here for fields declared on the passport fragment
 * itself.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendPassportViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CardIdentSendPassportFragment_MembersInjector implements MembersInjector<CardIdentSendPassportFragment> {
  /**
   * The Provider is typed to the passport screen's view model, but its value goes into the shared
   * BaseFragment view model field through the base setter.
   */
  private final Provider<ICardIdentSendPassportViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Clock and appFeatures are the only two Providers whose values land in fields of the passport
   * fragment itself rather than a superclass; the SMS-code injector has neither.
   */
  private final Provider<IClock> clockProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public CardIdentSendPassportFragment_MembersInjector(
      Provider<ICardIdentSendPassportViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<IClock> clockProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.clockProvider = clockProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Returns the same object the constructor builds, forwarding all eleven Providers in the same
   * order while exposing only the MembersInjector interface to callers.
   */
  public static MembersInjector<CardIdentSendPassportFragment> create(
      Provider<ICardIdentSendPassportViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<IClock> clockProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new CardIdentSendPassportFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider, clockProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(CardIdentSendPassportFragment instance) {
    // Superclass fields are filled first, then the card-ident page field, then this fragment's
    // own. Each get() runs on every injectMembers call, so whether the fragment receives a shared
    // or a new object is decided by the binding behind each Provider, not here.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseCardIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    // Dropping either of these two calls would leave clock or appFeatures unassigned by this
    // injector even though the rest of the fragment was injected.
    injectClock(instance, clockProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The write is a direct
   * assignment from another class, so the clock field must stay visible to this package and not be
   * private, or this line stops compiling.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendPassportFragment.clock")
  public static void injectClock(CardIdentSendPassportFragment instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * Writes appFeatures by direct assignment, as injectClock does for clock. Because the method is
   * public and static, any code can call it without building an injector.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendPassportFragment.appFeatures")
  public static void injectAppFeatures(CardIdentSendPassportFragment instance,
      AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
