/*
 * Fills the dependency fields of a TabletActivity from sixteen javax.inject providers that are
 * handed over once at construction. The constructor and create only store the providers, and
 * injectMembers later calls get() on each one and writes the result into the activity. Eleven
 * values go through static helpers on four other members injectors, and the last five go through
 * this class's own static setters. No dependency is resolved until injectMembers runs, so the
 * caller decides when the activity receives its collaborators.
 */
package com.meldalor.ui.view.activity;

import androidx.fragment.app.Fragment;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository;
import com.meldalor.navigation.Router;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.navigation.domain.IIntentReceiver;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.tablet.ui.viewmodel.ITabletViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, so one instance can be reused to inject any number
 * of TabletActivity objects, each getting values from fresh get() calls on the same providers.
 */
public final class TabletActivity_MembersInjector implements MembersInjector<TabletActivity> {
    /**
     * Each field holds a provider rather than a value; whether repeated get() calls return one
     * shared object or a new one depends on how that binding is scoped, not on this class.
     */
    private final Provider<ITabletViewModel> viewModelProvider;

    private final Provider<IThemeManager> themeManagerProvider;

    private final Provider<Router> routerProvider;

    private final Provider<ISchedulerProvider> schedulerProvider;

    private final Provider<ISessionController.Watcher> sessionWatcherProvider;

    private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

    /**
     * Holds a dagger.android dispatching injector for Fragment types, which the activity can use
     * to inject its fragments when they attach.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<IDialogFactory> dialogFactoryProvider;

    private final Provider<IIntentHandler> intentHandlerProvider;

    /**
     * Unlike its neighbours, this field's name drops the Provider suffix; get() on it yields a
     * FonProvider object, not another javax.inject provider.
     */
    private final Provider<FonProvider> fonProvider;

    private final Provider<CurrencyFormatter> currencyFormatterProvider;

    private final Provider<IProfileController> profileControllerProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<AppFeatures> appFeaturesProvider;

    private final Provider<IIntentReceiver> intentReceiverProvider;

    private final Provider<ITabletLineRepository> tabletLineRepositoryProvider;

    /**
     * Only assigns fields and never calls get(), so building this injector cannot fail because a
     * dependency is unavailable; such failures surface on the first injectMembers call instead.
     */
    public TabletActivity_MembersInjector(
        final Provider<ITabletViewModel> viewModelProvider,
        final Provider<IThemeManager> themeManagerProvider,
        final Provider<Router> routerProvider,
        final Provider<ISchedulerProvider> schedulerProvider,
        final Provider<ISessionController.Watcher> sessionWatcherProvider,
        final Provider<IControllersCoordinator> controllerCoordinatorProvider,
        final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
        final Provider<IDialogFactory> dialogFactoryProvider,
        final Provider<IIntentHandler> intentHandlerProvider,
        final Provider<FonProvider> fonProvider,
        final Provider<CurrencyFormatter> currencyFormatterProvider,
        final Provider<IProfileController> profileControllerProvider,
        final Provider<IProfileController.Watcher> profileWatcherProvider,
        final Provider<AppFeatures> appFeaturesProvider,
        final Provider<IIntentReceiver> intentReceiverProvider,
        final Provider<ITabletLineRepository> tabletLineRepositoryProvider) {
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
     * Static factory that forwards its arguments unchanged to the constructor in the same order;
     * it returns the interface type, so callers depend only on MembersInjector<TabletActivity>.
     */
    public static MembersInjector<TabletActivity> create(
        final Provider<ITabletViewModel> viewModelProvider,
        final Provider<IThemeManager> themeManagerProvider,
        final Provider<Router> routerProvider,
        final Provider<ISchedulerProvider> schedulerProvider,
        final Provider<ISessionController.Watcher> sessionWatcherProvider,
        final Provider<IControllersCoordinator> controllerCoordinatorProvider,
        final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
        final Provider<IDialogFactory> dialogFactoryProvider,
        final Provider<IIntentHandler> intentHandlerProvider,
        final Provider<FonProvider> fonProvider,
        final Provider<CurrencyFormatter> currencyFormatterProvider,
        final Provider<IProfileController> profileControllerProvider,
        final Provider<IProfileController.Watcher> profileWatcherProvider,
        final Provider<AppFeatures> appFeaturesProvider,
        final Provider<IIntentReceiver> intentReceiverProvider,
        final Provider<ITabletLineRepository> tabletLineRepositoryProvider) {
      return new TabletActivity_MembersInjector(viewModelProvider, themeManagerProvider, routerProvider, schedulerProvider, sessionWatcherProvider, controllerCoordinatorProvider, fragmentInjectorProvider, dialogFactoryProvider, intentHandlerProvider, fonProvider, currencyFormatterProvider, profileControllerProvider, profileWatcherProvider, appFeaturesProvider, intentReceiverProvider, tabletLineRepositoryProvider);
    }

    @Override
    public void injectMembers(final TabletActivity instance) {
      // The first eleven assignments delegate to the static helpers of the BaseActivity,
      // BaseMainActivity, BaseFragmentActivity and BaseWorkerActivity injectors, which own the
      // setters for fields declared outside TabletActivity.
      BaseActivity_MembersInjector.injectViewModel(instance, this.viewModelProvider.get());
      BaseActivity_MembersInjector.injectThemeManager(instance, this.themeManagerProvider.get());
      BaseMainActivity_MembersInjector.injectRouter(instance, this.routerProvider.get());
      BaseMainActivity_MembersInjector.injectSchedulerProvider(instance, this.schedulerProvider.get());
      BaseMainActivity_MembersInjector.injectSessionWatcher(instance, this.sessionWatcherProvider.get());
      BaseMainActivity_MembersInjector.injectControllerCoordinator(instance, this.controllerCoordinatorProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, this.fragmentInjectorProvider.get());
      BaseWorkerActivity_MembersInjector.injectDialogFactory(instance, this.dialogFactoryProvider.get());
      BaseWorkerActivity_MembersInjector.injectIntentHandler(instance, this.intentHandlerProvider.get());
      BaseWorkerActivity_MembersInjector.injectFonProvider(instance, this.fonProvider.get());
      BaseWorkerActivity_MembersInjector.injectCurrencyFormatter(instance, this.currencyFormatterProvider.get());
      // The remaining five fields are written through this class's own setters below, which assign
      // the activity's fields directly.
      injectProfileController(instance, this.profileControllerProvider.get());
      injectProfileWatcher(instance, this.profileWatcherProvider.get());
      injectAppFeatures(instance, this.appFeaturesProvider.get());
      injectIntentReceiver(instance, this.intentReceiverProvider.get());
      injectTabletLineRepository(instance, this.tabletLineRepositoryProvider.get());
    }

    /**
     * Each setter is public and static, so it can be called without an injector instance, just as
     * injectMembers calls the base helpers; a null instance throws NullPointerException on
     * assignment, while a null value is stored without any check.
     */
    public static void injectProfileController(TabletActivity instance,
        final IProfileController profileController) {
      // Direct field assignment from another class requires profileController and the other four
      // targets to be non-private fields of TabletActivity visible within this package.
      instance.profileController = profileController;
    }

    public static void injectProfileWatcher(TabletActivity instance,
        final IProfileController.Watcher profileWatcher) {
      instance.profileWatcher = profileWatcher;
    }

    public static void injectAppFeatures(TabletActivity instance, final AppFeatures appFeatures) {
      instance.appFeatures = appFeatures;
    }

    public static void injectIntentReceiver(TabletActivity instance,
        final IIntentReceiver intentReceiver) {
      instance.intentReceiver = intentReceiver;
    }

    /**
     * Last of the five own-field setters; like the others it overwrites any existing value, so
     * injecting twice replaces the earlier repository reference.
     */
    public static void injectTabletLineRepository(TabletActivity instance,
        final ITabletLineRepository tabletLineRepository) {
      instance.tabletLineRepository = tabletLineRepository;
    }
}
