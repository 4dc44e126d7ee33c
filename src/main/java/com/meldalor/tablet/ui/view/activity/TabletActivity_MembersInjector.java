/*
 * Fills the fields of a TabletActivity with dependencies taken from sixteen providers. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * injectMembers runs. injectMembers calls get on each provider once and hands the result to a
 * static helper. The first eleven values go through helpers on the activity's base-class
 * injectors, while the last five are written by this class's own static methods straight into
 * TabletActivity fields. Those five static methods can also be called alone to set one field on an
 * existing instance.
 */
package com.meldalor.tablet.ui.view.activity;

import androidx.fragment.app.Fragment;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.view.activity.BaseActivity_MembersInjector;
import com.meldalor.core.ui.view.activity.BaseFragmentActivity_MembersInjector;
import com.meldalor.core.ui.view.activity.BaseMainActivity_MembersInjector;
import com.meldalor.core.ui.view.activity.BaseWorkerActivity_MembersInjector;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository;
import com.meldalor.navigation.android.Router;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.navigation.domain.IIntentReceiver;
import com.meldalor.sdk.FonProvider;
import com.meldalor.tablet.ui.viewmodel.ITabletViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TabletActivity_MembersInjector implements MembersInjector<TabletActivity> {
  /**
   * Each provider field is final and set once in the constructor. A provider is asked for its
   * value only inside injectMembers, so get runs again on every injection; whether that yields a
   * new object depends on how the provider is bound.
   */
  private final Provider<ITabletViewModel> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Named without the Provider suffix, but it still holds a Provider wrapping a FonProvider, not
   * the FonProvider value itself.
   */
  private final Provider<FonProvider> fonProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IIntentReceiver> intentReceiverProvider;

  private final Provider<ITabletLineRepository> tabletLineRepositoryProvider;

  /**
   * Only stores the providers and makes no get call, so building the injector resolves no
   * dependency.
   */
  public TabletActivity_MembersInjector(Provider<ITabletViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<FonProvider> fonProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IIntentReceiver> intentReceiverProvider,
      Provider<ITabletLineRepository> tabletLineRepositoryProvider) {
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
    this.profileControllerProvider = profileControllerProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.intentReceiverProvider = intentReceiverProvider;
    this.tabletLineRepositoryProvider = tabletLineRepositoryProvider;
  }

  /**
   * Forwards its sixteen arguments to the constructor in the same positional order and adds no
   * checks. A null provider is stored as it is and only fails with a NullPointerException when
   * injectMembers calls get on it.
   */
  public static MembersInjector<TabletActivity> create(
      Provider<ITabletViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<FonProvider> fonProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IIntentReceiver> intentReceiverProvider,
      Provider<ITabletLineRepository> tabletLineRepositoryProvider) {
    return new TabletActivity_MembersInjector(viewModelProvider, themeManagerProvider,
        routerProvider, schedulerProvider, sessionWatcherProvider, controllerCoordinatorProvider,
        fragmentInjectorProvider, dialogFactoryProvider, intentHandlerProvider, fonProvider,
        currencyFormatterProvider, profileControllerProvider, profileWatcherProvider,
        appFeaturesProvider, intentReceiverProvider, tabletLineRepositoryProvider);
  }

  /**
   * Resolves each dependency and assigns it in a fixed order: the BaseActivity values, then the
   * main-activity, fragment-activity and worker-activity values, and finally TabletActivity's own
   * five fields. Each get runs once per call in the listed order, so any side effect of creating a
   * dependency happens in that order. An exception from one get leaves all later fields unset.
   */
  @Override
  public void injectMembers(TabletActivity instance) {
    // The view model and theme manager go to BaseActivity_MembersInjector's static helpers, which
    // do the assignment; this class never writes those fields itself.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseMainActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseMainActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseMainActivity_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseMainActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The dialog factory, intent handler, FonProvider value and currency formatter are all handed
    // to BaseWorkerActivity_MembersInjector's helpers.
    BaseWorkerActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseWorkerActivity_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWorkerActivity_MembersInjector.injectFonProvider(instance, fonProvider.get());
    BaseWorkerActivity_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    // From here on, the fields declared on TabletActivity itself are written through this class's
    // own static helpers.
    injectProfileController(instance, profileControllerProvider.get());
    injectProfileWatcher(instance, profileWatcherProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIntentReceiver(instance, intentReceiverProvider.get());
    injectTabletLineRepository(instance, tabletLineRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this helper writes. Assigning
   * instance.profileController directly needs that field to be non-private and visible from this
   * package, so making it private or renaming it breaks this method at compile time.
   */
  @InjectedFieldSignature("com.meldalor.tablet.ui.view.activity.TabletActivity.profileController")
  public static void injectProfileController(TabletActivity instance,
      IProfileController profileController) {
    instance.profileController = profileController;
  }

  @InjectedFieldSignature("com.meldalor.tablet.ui.view.activity.TabletActivity.profileWatcher")
  public static void injectProfileWatcher(TabletActivity instance,
      IProfileController.Watcher profileWatcher) {
    instance.profileWatcher = profileWatcher;
  }

  /**
   * No null check is made, so whatever the provider returned, null included, ends up in the field.
   */
  @InjectedFieldSignature("com.meldalor.tablet.ui.view.activity.TabletActivity.appFeatures")
  public static void injectAppFeatures(TabletActivity instance, AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  @InjectedFieldSignature("com.meldalor.tablet.ui.view.activity.TabletActivity.intentReceiver")
  public static void injectIntentReceiver(TabletActivity instance,
      IIntentReceiver intentReceiver) {
    instance.intentReceiver = intentReceiver;
  }

  /**
   * Like the other field helpers, this is one direct assignment, public and static so the value
   * can be set on an instance without building the whole injector.
   */
  @InjectedFieldSignature("com.meldalor.tablet.ui.view.activity.TabletActivity.tabletLineRepository")
  public static void injectTabletLineRepository(TabletActivity instance,
      ITabletLineRepository tabletLineRepository) {
    instance.tabletLineRepository = tabletLineRepository;
  }
}
