/*
 * Dagger members injector for NavigatorActivity, the only non-generic class in this chain, with
 * its view model fixed to INavigatorViewModel. injectMembers pulls a value from each of its
 * sixteen providers. It writes eleven inherited fields through the static setters of the
 * BaseActivity, BaseMainActivity, BaseFragmentActivity and BaseWorkerActivity injectors, then five
 * fields of its own. Those five are the analytic controller, profile watcher, app features,
 * identBackOfficeDataSource and intent receiver. Provider order in the constructor and in create
 * matches the order of injection.
 */
package com.meldalor.ui.view.activity;

import androidx.fragment.app.Fragment;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.navigation.Router;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.navigation.domain.IIntentReceiver;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.INavigatorViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Unlike the base injectors it takes no type parameter, so the view model provider is fixed to
 * INavigatorViewModel.
 */
public final class NavigatorActivity_MembersInjector implements MembersInjector<NavigatorActivity> {
  private final Provider<INavigatorViewModel> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  /**
   * Feeds the fragmentInjector field declared in BaseFragmentActivity through that class's
   * injector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Holds the Provider for the FonProvider value; the activity field of the same name receives the
   * provided value.
   */
  private final Provider<FonProvider> fonProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * This and the next four providers feed fields declared on NavigatorActivity itself; the eleven
   * before them feed inherited fields.
   */
  private final Provider<IAnalyticController> analyticControllerProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

  private final Provider<IIntentReceiver> intentReceiverProvider;

  /**
   * Stores the sixteen providers as given, without calling any; resolution waits for
   * injectMembers.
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
   * Static factory forwarding the sixteen providers to the constructor in unchanged order; since
   * every provider type differs, a misplaced argument fails to compile.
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
    return new NavigatorActivity_MembersInjector(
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
        currencyFormatterProvider,
        analyticControllerProvider,
        profileWatcherProvider,
        appFeaturesProvider,
        identBackOfficeDataSourceProvider,
        intentReceiverProvider);
  }

  /**
   * Runs sixteen provider lookups per call and writes each result at once, so if one provider
   * throws, the fields before it are already set and the rest keep their prior values.
   */
  @Override
  public void injectMembers(NavigatorActivity instance) {
    // Inherited fields go first, grouped by the base class that declares them, from BaseActivity
    // down to BaseWorkerActivity; these setters accept the instance because NavigatorActivity is a
    // subtype of all four base classes.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseMainActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseMainActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseMainActivity_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseMainActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The BaseWorkerActivity setters handle the dialog factory, intent handler, FonProvider value
    // and currency formatter, the same four that class's own injector sets.
    BaseWorkerActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseWorkerActivity_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWorkerActivity_MembersInjector.injectFonProvider(instance, fonProvider.get());
    BaseWorkerActivity_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    // Only fields declared by NavigatorActivity go through this class's own setters, and only
    // after every inherited one.
    injectAnalyticController(instance, analyticControllerProvider.get());
    // The order of these five follows the provider order; none of these setters reads another
    // field, so each only stores its value.
    injectProfileWatcher(instance, profileWatcherProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIdentBackOfficeDataSource(instance, identBackOfficeDataSourceProvider.get());
    // Set last, so the intent receiver is assigned only after every other field has been.
    injectIntentReceiver(instance, intentReceiverProvider.get());
  }

  /**
   * Each static setter assigns one NavigatorActivity field directly and stores the value as
   * passed, so those fields must be visible to this package.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.activity.NavigatorActivity.analyticController")
  public static void injectAnalyticController(
      NavigatorActivity instance, IAnalyticController analyticController) {
    instance.analyticController = analyticController;
  }

  /**
   * Receives an IProfileController.Watcher, a different type from the ISessionController.Watcher
   * set through BaseMainActivity_MembersInjector.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.activity.NavigatorActivity.profileWatcher")
  public static void injectProfileWatcher(
      NavigatorActivity instance, IProfileController.Watcher profileWatcher) {
    instance.profileWatcher = profileWatcher;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.NavigatorActivity.appFeatures")
  public static void injectAppFeatures(NavigatorActivity instance, AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.NavigatorActivity.identBackOfficeDataSource")
  public static void injectIdentBackOfficeDataSource(
      NavigatorActivity instance, IIdentBackOfficeDataSource identBackOfficeDataSource) {
    instance.identBackOfficeDataSource = identBackOfficeDataSource;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.NavigatorActivity.intentReceiver")
  public static void injectIntentReceiver(
      NavigatorActivity instance, IIntentReceiver intentReceiver) {
    instance.intentReceiver = intentReceiver;
  }
}
