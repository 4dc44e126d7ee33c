/*
 * Fills the injected fields of a NavigatorActivity from sixteen javax.inject providers, acting as
 * a Dagger MembersInjector. The constructor, or the static create factory, stores one provider per
 * dependency. injectMembers then calls get() on each provider and passes the value to a setter.
 * Fields declared by the activity's base classes are set through those classes' own
 * member-injector helpers. The five fields NavigatorActivity declares itself are set by the static
 * inject methods at the end of this class, which assign the fields directly.
 */
package com.meldalor.navigator.ui.view;

import androidx.fragment.app.Fragment;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.view.activity.BaseActivity_MembersInjector;
import com.meldalor.core.ui.view.activity.BaseFragmentActivity_MembersInjector;
import com.meldalor.core.ui.view.activity.BaseMainActivity_MembersInjector;
import com.meldalor.core.ui.view.activity.BaseWorkerActivity_MembersInjector;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.navigation.android.Router;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.navigation.domain.IIntentReceiver;
import com.meldalor.navigator.ui.viewmodel.INavigatorViewModel;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.sdk.FonProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NavigatorActivity_MembersInjector implements MembersInjector<NavigatorActivity> {
  /**
   * Each field keeps the provider rather than its value, so a fresh get() happens on every
   * injectMembers call. Whether that returns a new object or a shared one depends on how the
   * provider is bound.
   */
  private final Provider<INavigatorViewModel> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  /**
   * Supplies the dispatching injector that the fragment-hosting base class receives for injecting
   * fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAnalyticController> analyticControllerProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

  private final Provider<IIntentReceiver> intentReceiverProvider;

  /**
   * Only stores the providers and calls no get() here, so nothing is obtained until injectMembers
   * runs.
   */
  public NavigatorActivity_MembersInjector(
      Provider<INavigatorViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<FonProvider> fonProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticControllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IIntentReceiver> intentReceiverProvider) {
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
    this.analyticControllerProvider = analyticControllerProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.identBackOfficeDataSourceProvider = identBackOfficeDataSourceProvider;
    this.intentReceiverProvider = intentReceiverProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order. Keep both parameter lists aligned
   * when a dependency is added or removed.
   */
  public static MembersInjector<NavigatorActivity> create(
      Provider<INavigatorViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<FonProvider> fonProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IAnalyticController> analyticControllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IIntentReceiver> intentReceiverProvider) {
    return new NavigatorActivity_MembersInjector(viewModelProvider, themeManagerProvider, routerProvider, schedulerProvider, sessionWatcherProvider, controllerCoordinatorProvider, fragmentInjectorProvider, dialogFactoryProvider, intentHandlerProvider, fonProvider, currencyFormatterProvider, analyticControllerProvider, profileWatcherProvider, appFeaturesProvider, identBackOfficeDataSourceProvider, intentReceiverProvider);
  }

  /**
   * Fields are set grouped by the helper class that owns them: BaseActivity, BaseMainActivity,
   * BaseFragmentActivity, BaseWorkerActivity, then this activity's own five. Each line calls its
   * provider's get() at this point, so a provider that throws stops injection and leaves every
   * later field unset.
   */
  @Override
  public void injectMembers(NavigatorActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseMainActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseMainActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseMainActivity_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseMainActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseWorkerActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseWorkerActivity_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWorkerActivity_MembersInjector.injectFonProvider(instance, fonProvider.get());
    BaseWorkerActivity_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    // The remaining five fields belong to NavigatorActivity itself, so they go through this
    // class's own static setters rather than a base-class helper.
    injectAnalyticController(instance, analyticControllerProvider.get());
    injectProfileWatcher(instance, profileWatcherProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIdentBackOfficeDataSource(instance, identBackOfficeDataSourceProvider.get());
    injectIntentReceiver(instance, intentReceiverProvider.get());
  }

  /**
   * The annotation records the fully qualified field that the method writes. Because the method
   * assigns that field directly from another class, the field cannot be private and must stay
   * visible to this package.
   */
  @InjectedFieldSignature("com.meldalor.navigator.ui.view.NavigatorActivity.analyticController")
  public static void injectAnalyticController(NavigatorActivity instance,
      IAnalyticController analyticController) {
    instance.analyticController = analyticController;
  }

  /**
   * Like the other setters here, this one has no null check: whatever the provider returned,
   * including null, is stored as is.
   */
  @InjectedFieldSignature("com.meldalor.navigator.ui.view.NavigatorActivity.profileWatcher")
  public static void injectProfileWatcher(NavigatorActivity instance,
      IProfileController.Watcher profileWatcher) {
    instance.profileWatcher = profileWatcher;
  }

  @InjectedFieldSignature("com.meldalor.navigator.ui.view.NavigatorActivity.appFeatures")
  public static void injectAppFeatures(NavigatorActivity instance, AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  @InjectedFieldSignature("com.meldalor.navigator.ui.view.NavigatorActivity.identBackOfficeDataSource")
  public static void injectIdentBackOfficeDataSource(NavigatorActivity instance,
      IIdentBackOfficeDataSource identBackOfficeDataSource) {
    instance.identBackOfficeDataSource = identBackOfficeDataSource;
  }

  @InjectedFieldSignature("com.meldalor.navigator.ui.view.NavigatorActivity.intentReceiver")
  public static void injectIntentReceiver(NavigatorActivity instance,
      IIntentReceiver intentReceiver) {
    instance.intentReceiver = intentReceiver;
  }
}
