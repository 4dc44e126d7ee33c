/*
 * Supplies the dependencies of a PassportDataCompletionSendPassportDataFragment after the fragment
 * object exists, acting as a Dagger MembersInjector. It keeps ten final Providers. Eight feed
 * BaseFragment_MembersInjector's shared setters, one feeds the analytics setter reused from
 * BasePassportDataCompletionPageFragment_MembersInjector, and the last feeds this class's own
 * injectClock. Values are requested only inside injectMembers, one get per provider per call.
 * Fields are filled from the most general level down to this fragment's own clock.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionSendPassportDataViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PassportDataCompletionSendPassportDataFragment_MembersInjector implements MembersInjector<PassportDataCompletionSendPassportDataFragment> {
  /**
   * Concrete view-model source, so this injector has no type parameters.
   */
  private final Provider<IPassportDataCompletionSendPassportDataViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Source of the clock, the one dependency set through this class's own setter. It is injected
   * last.
   */
  private final Provider<IClock> clockProvider;

  /**
   * Captures all ten providers without calling or checking them. A null provider surfaces as a
   * NullPointerException in injectMembers.
   */
  public PassportDataCompletionSendPassportDataFragment_MembersInjector(
      Provider<IPassportDataCompletionSendPassportDataViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider, Provider<IClock> clockProvider) {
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
  }

  /**
   * Static factory that passes its ten providers straight to the constructor.
   */
  public static MembersInjector<PassportDataCompletionSendPassportDataFragment> create(
      Provider<IPassportDataCompletionSendPassportDataViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider, Provider<IClock> clockProvider) {
    return new PassportDataCompletionSendPassportDataFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider, clockProvider);
  }

  /**
   * Three tiers run in order: the base-fragment setters, then the page-level analytics setter,
   * then the clock. Because the clock comes last, every inherited dependency has already been
   * handed over when it is written.
   */
  @Override
  public void injectMembers(PassportDataCompletionSendPassportDataFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BasePassportDataCompletionPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectClock(instance, clockProvider.get());
  }

  /**
   * The annotation records the field this method writes,
   * PassportDataCompletionSendPassportDataFragment.clock. The plain assignment needs that field to
   * be non-private and in this package. A null instance throws NullPointerException here, while a
   * null clock is stored as is.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionSendPassportDataFragment.clock")
  public static void injectClock(PassportDataCompletionSendPassportDataFragment instance,
      IClock clock) {
    instance.clock = clock;
  }
}
