/*
 * Injects the passport-sending fragment. It sets the eight base-fragment fields and the page-level
 * analytics controller as the other pages do, plus one clock field declared on this fragment
 * itself. The constructor and create only store ten providers. injectMembers later resolves each
 * one and assigns the values: base classes first, then the page base class, then injectClock.
 * Because no state but the providers is kept, one injector can fill many fragments.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view;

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
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentSendPassportViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QiwiIdentSendPassportFragment_MembersInjector implements MembersInjector<QiwiIdentSendPassportFragment> {
  /**
   * Every provider here, including the clock provider, is resolved only when injectMembers runs.
   */
  private final Provider<IQiwiIdentSendPassportViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * This is the one dependency the sibling page injectors lack. It feeds the fragment's own clock
   * field through injectClock.
   */
  private final Provider<IClock> clockProvider;

  /**
   * Takes ten providers, the clock last, and keeps them without null checks. A null one fails with
   * a NullPointerException on its get() during injection.
   */
  public QiwiIdentSendPassportFragment_MembersInjector(
      Provider<IQiwiIdentSendPassportViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<IClock> clockProvider) {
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
   * Static factory that forwards the ten providers, in constructor order, and returns the injector
   * as its MembersInjector interface.
   */
  public static MembersInjector<QiwiIdentSendPassportFragment> create(
      Provider<IQiwiIdentSendPassportViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider,
      Provider<IClock> clockProvider) {
    return new QiwiIdentSendPassportFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider, clockProvider);
  }

  /**
   * Asks every provider for a value once per call. Inherited fields are assigned before the
   * fragment's own clock field, so when a get() throws, all fields set after it, the clock
   * included, stay unassigned.
   */
  @Override
  public void injectMembers(QiwiIdentSendPassportFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The analytics field belongs to the page base class, so that class's injector sets it.
    BaseQiwiIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    // The clock goes last because its field is declared on this fragment, below both base classes
    // in the hierarchy.
    injectClock(instance, clockProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendPassportFragment.clock")
  public static void injectClock(QiwiIdentSendPassportFragment instance, IClock clock) {
    // Writes the field directly, so the field must be visible to this class from within the same
    // package. A null instance throws a NullPointerException here.
    instance.clock = clock;
  }
}
