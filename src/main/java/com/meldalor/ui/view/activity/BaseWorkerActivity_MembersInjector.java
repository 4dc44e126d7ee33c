/*
 * Dagger members injector for BaseWorkerActivity, whose view model type is bound to
 * IWorkerViewModel. injectMembers fills eleven fields in one pass. Seven inherited fields go
 * through the static setters of the BaseActivity, BaseMainActivity and BaseFragmentActivity
 * injectors, then dialogFactory, intentHandler, fonProvider and currencyFormatter go through its
 * own setters. The constructor's provider order and the injection order are the same, top base
 * class first.
 */
package com.meldalor.ui.view.activity;

import androidx.fragment.app.Fragment;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.navigation.Router;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IWorkerViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseWorkerActivity_MembersInjector<I extends IWorkerViewModel>
    implements MembersInjector<BaseWorkerActivity<I>> {
  private final Provider<I> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Provider of the FonProvider value; unlike the other fields its name has no Provider suffix,
   * and injectFonProvider's parameter of the same name is the provided value, not this Provider.
   */
  private final Provider<FonProvider> fonProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * Stores all eleven providers without calling them; the values are resolved only when
   * injectMembers runs.
   */
  public BaseWorkerActivity_MembersInjector(
      Provider<I> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<FonProvider> fonProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.controllerCoordinatorProvider = controllerCoordinatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.fonProvider = fonProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  /**
   * Static factory that passes its eleven providers to the constructor in the same order; each has
   * a distinct type, so a swapped argument would not compile.
   */
  public static <I extends IWorkerViewModel> MembersInjector<BaseWorkerActivity<I>> create(
      Provider<I> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<FonProvider> fonProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new BaseWorkerActivity_MembersInjector<I>(
        viewModelProvider,
        themeManagerProvider,
        routerProvider,
        schedulerProvider,
        sessionWatcherProvider,
        controllerCoordinatorProvider,
        fragmentInjectorProvider,
        dialogFactoryProvider,
        intentHandlerProvider,
        fonProvider,
        currencyFormatterProvider);
  }

  /**
   * Calls get on each provider once per injection, eleven lookups per activity instance; values
   * are written one by one, so an exception partway leaves the later fields unset.
   */
  @Override
  public void injectMembers(BaseWorkerActivity<I> instance) {
    // These calls compile because BaseWorkerActivity is a subtype of BaseActivity,
    // BaseMainActivity and BaseFragmentActivity, so the base injectors' static setters accept it.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseMainActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseMainActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseMainActivity_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseMainActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // From here on the fields belong to BaseWorkerActivity itself and go through this class's
    // setters.
    injectDialogFactory(instance, dialogFactoryProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectFonProvider(instance, fonProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * Each of these static setters assigns one BaseWorkerActivity field directly and stores the
   * value as given; NavigatorActivity's injector reuses all four of them.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseWorkerActivity.dialogFactory")
  public static <I extends IWorkerViewModel> void injectDialogFactory(
      BaseWorkerActivity<I> instance, IDialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseWorkerActivity.intentHandler")
  public static <I extends IWorkerViewModel> void injectIntentHandler(
      BaseWorkerActivity<I> instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseWorkerActivity.fonProvider")
  public static <I extends IWorkerViewModel> void injectFonProvider(
      BaseWorkerActivity<I> instance, FonProvider fonProvider) {
    // Assigns the provided FonProvider value, not the Provider held by this injector.
    instance.fonProvider = fonProvider;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseWorkerActivity.currencyFormatter")
  public static <I extends IWorkerViewModel> void injectCurrencyFormatter(
      BaseWorkerActivity<I> instance, CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
