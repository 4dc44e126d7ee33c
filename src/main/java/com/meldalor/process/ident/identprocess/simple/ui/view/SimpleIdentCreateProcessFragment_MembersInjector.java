/*
 * Fills the injectable fields of a SimpleIdentCreateProcessFragment from ten javax.inject
 * providers. A caller builds the injector once through create or the constructor, then calls
 * injectMembers for each fragment instance. Each call pulls one value from every provider in a
 * fixed order and hands it to a static setter. The first eight values go through the
 * BaseFragment_MembersInjector helpers, the analytics controller through the
 * BaseSimpleIdentPageFragment_MembersInjector helper, and the clock through this class's own
 * injectClock. The providers are the only state the injector holds, and they are never replaced
 * after construction.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view;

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
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentCreateProcessViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Keeps no per-fragment state, so one injector can serve any number of fragment instances; whether
 * those instances share values depends only on what each provider returns.
 */
public final class SimpleIdentCreateProcessFragment_MembersInjector implements MembersInjector<SimpleIdentCreateProcessFragment> {
  private final Provider<ISimpleIdentCreateProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Supplies the one dependency this injector writes through its own setter rather than a
   * base-level helper; it is consumed last in injectMembers.
   */
  private final Provider<IClock> clockProvider;

  /**
   * Stores the providers without calling them or checking for null, so a null provider only shows
   * up as a NullPointerException on the first injectMembers call.
   */
  public SimpleIdentCreateProcessFragment_MembersInjector(
      Provider<ISimpleIdentCreateProcessViewModel> viewModelProvider,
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
   * Builds the same injector the constructor would, but returns it as the MembersInjector
   * interface so callers need not depend on this concrete class.
   */
  public static MembersInjector<SimpleIdentCreateProcessFragment> create(
      Provider<ISimpleIdentCreateProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAnalyticController> analyticsControllerProvider, Provider<IClock> clockProvider) {
    return new SimpleIdentCreateProcessFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, analyticsControllerProvider, clockProvider);
  }

  /**
   * Calls get on every provider once per invocation, so injecting two fragments asks each provider
   * twice.
   */
  @Override
  public void injectMembers(SimpleIdentCreateProcessFragment instance) {
    // If a get call here or below throws, the fields set by earlier lines stay set and the later
    // ones stay untouched, leaving the fragment partly injected.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The analytics controller goes through the page-level helper instead of
    // BaseFragment_MembersInjector; the processing, INN and SMS-code injectors make the same call.
    BaseSimpleIdentPageFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectClock(instance, clockProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The setter assigns that field
   * directly, so the clock field must stay visible to this package and not be private; renaming or
   * hiding it breaks this code at compile time.
   */
  @InjectedFieldSignature("com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCreateProcessFragment.clock")
  public static void injectClock(SimpleIdentCreateProcessFragment instance, IClock clock) {
    instance.clock = clock;
  }
}
