/*
 * Assembles the ITabletViewModel for the tablet activity by resolving twenty-one dependencies and
 * passing them to TabletActivityModule.provideViewModel. They run from scheduling and context
 * through repositories, controllers and use cases to a clock. The constructor and create only
 * store the providers, while get() resolves every one of them on each call. It then hands the
 * values to the static proxy, which calls the module and rejects a null result. The same
 * positional order of dependencies runs through the constructor, create, get, the proxy and the
 * module call, and all of these must change together.
 */
package com.meldalor.tablet.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC;
import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC;
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC;
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.bonuses.domain.repository.IBonusesRepository;
import com.meldalor.core.domain.repository.IScopeSettingsRepository;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.event.tablet.domain.usecase.IFloatingEventUC;
import com.meldalor.history.domain.repository.IHistoryRepository;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.line.domain.repository.IDisciplineAliasRepository;
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository;
import com.meldalor.restriction.domain.controller.IRestrictionsController;
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC;
import com.meldalor.tablet.ui.viewmodel.ITabletViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Фабрика для {@link ITabletViewModel}
 */
public final class TabletActivityModule_ProvideViewModelFactory implements Factory<ITabletViewModel> {
    /**
     * Module instance whose provideViewModel does the actual construction; the factory holds it so
     * that get() can call through the static proxy.
     */
    private final TabletActivityModule module;

    /**
     * Each Provider field below is resolved only inside get(). A dependency is therefore not
     * looked up until a view model is requested, and it is looked up again on every later request.
     */
    private final Provider<IScopesProvider> scopesProvider;

    private final Provider<ISchedulerProvider> schedulersProvider;

    /**
     * appContextProvider and activityProvider both feed Context-compatible slots.
     * AppCompatActivity is itself a Context, so passing the activity where the app context goes
     * would still compile; the two are kept apart by position alone.
     */
    private final Provider<Context> appContextProvider;

    /**
     * Typed as AppCompatActivity, which is the type
     * TabletActivityModule_ProvideMainActivityFactory yields, rather than as TabletActivity.
     */
    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<IHistoryRepository> historyRepositoryProvider;

    private final Provider<IBetController> betControllerProvider;

    private final Provider<IRestrictionsController> restrictionsControllerProvider;

    private final Provider<ISessionController> sessionControllerProvider;

    /**
     * Provides the type that TabletActivityModule_ProvideTabletLineRepositoryFactory builds from a
     * FonProvider and the TabletActivity.
     */
    private final Provider<ITabletLineRepository> tabletLineRepositoryProvider;

    private final Provider<AppFeatures> appFeaturesProvider;

    private final Provider<IBonusesRepository> bonusesRepositoryProvider;

    /**
     * Forwarded under its own name at the same position in every list, twelfth among the
     * providers, between bonusesRepositoryProvider and floatingEventUCProvider.
     */
    private final Provider<ICouponUC> deprecated_couponUCProvider;

    private final Provider<IFloatingEventUC> floatingEventUCProvider;

    private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

    private final Provider<ICompoundBetUC> compoundBetUCProvider;

    private final Provider<IBetSettingsUC> betSettingsUCProvider;

    private final Provider<IAppUpdateUC> appUpdateUCProvider;

    private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

    private final Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider;

    private final Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider;

    /**
     * Last in the list. A dependency added to provideViewModel must be added here, to both
     * parameter lists and to both argument lists, in the same position as in the module method.
     */
    private final Provider<IClock> clockProvider;

    /**
     * Stores the module and all twenty-one providers without calling any of them, so building the
     * factory never runs a dependency. A null provider would only surface as a
     * NullPointerException when get() dereferences it.
     */
    public TabletActivityModule_ProvideViewModelFactory(final TabletActivityModule module,
        final Provider<IScopesProvider> scopesProvider,
        final Provider<ISchedulerProvider> schedulersProvider,
        final Provider<Context> appContextProvider,
        final Provider<AppCompatActivity> activityProvider,
        final Provider<IHistoryRepository> historyRepositoryProvider,
        final Provider<IBetController> betControllerProvider,
        final Provider<IRestrictionsController> restrictionsControllerProvider,
        final Provider<ISessionController> sessionControllerProvider,
        final Provider<ITabletLineRepository> tabletLineRepositoryProvider,
        final Provider<AppFeatures> appFeaturesProvider,
        final Provider<IBonusesRepository> bonusesRepositoryProvider,
        final Provider<ICouponUC> deprecated_couponUCProvider,
        final Provider<IFloatingEventUC> floatingEventUCProvider,
        final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
        final Provider<ICompoundBetUC> compoundBetUCProvider,
        final Provider<IBetSettingsUC> betSettingsUCProvider,
        final Provider<IAppUpdateUC> appUpdateUCProvider,
        final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
        final Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
        final Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
        final Provider<IClock> clockProvider
    ) {
        // Assignments follow the parameter order, and every field is final, so the set of
        // dependencies is fixed once the factory exists.
        this.module = module;
        this.scopesProvider = scopesProvider;
        this.schedulersProvider = schedulersProvider;
        this.appContextProvider = appContextProvider;
        this.activityProvider = activityProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.betControllerProvider = betControllerProvider;
        this.restrictionsControllerProvider = restrictionsControllerProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.tabletLineRepositoryProvider = tabletLineRepositoryProvider;
        this.appFeaturesProvider = appFeaturesProvider;
        this.bonusesRepositoryProvider = bonusesRepositoryProvider;
        this.deprecated_couponUCProvider = deprecated_couponUCProvider;
        this.floatingEventUCProvider = floatingEventUCProvider;
        this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
        this.compoundBetUCProvider = compoundBetUCProvider;
        this.betSettingsUCProvider = betSettingsUCProvider;
        this.appUpdateUCProvider = appUpdateUCProvider;
        this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
        this.disciplineAliasRepositoryProvider = disciplineAliasRepositoryProvider;
        this.scopeSettingsRepositoryProvider = scopeSettingsRepositoryProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Resolves every provider in argument order, left to right as Java evaluates arguments, before
     * the module runs. If any provider's get() throws, the later providers are not resolved and
     * provideViewModel is never called.
     */
    @Override
    public ITabletViewModel get() {
        // Example: if historyRepositoryProvider (sixth argument, fifth provider) throws,
        // scopesProvider through activityProvider have already been resolved.
        // betControllerProvider through clockProvider are left untouched.
        return proxyProvideViewModel(
            module,
            scopesProvider.get(),
            schedulersProvider.get(),
            appContextProvider.get(),
            activityProvider.get(),
            historyRepositoryProvider.get(),
            betControllerProvider.get(),
            restrictionsControllerProvider.get(),
            sessionControllerProvider.get(),
            tabletLineRepositoryProvider.get(),
            appFeaturesProvider.get(),
            bonusesRepositoryProvider.get(),
            deprecated_couponUCProvider.get(),
            floatingEventUCProvider.get(),
            eventSubscriptionUCProvider.get(),
            compoundBetUCProvider.get(),
            betSettingsUCProvider.get(),
            appUpdateUCProvider.get(),
            inAppMessagingPopupsUCProvider.get(),
            disciplineAliasRepositoryProvider.get(),
            scopeSettingsRepositoryProvider.get(),
            clockProvider.get()
        );
    }

    /**
     * Static entry point equivalent to the constructor; it forwards the module and providers
     * unchanged and in the same order.
     */
    public static TabletActivityModule_ProvideViewModelFactory create(
        final TabletActivityModule module,
        final Provider<IScopesProvider> scopesProvider,
        final Provider<ISchedulerProvider> schedulersProvider,
        final Provider<Context> appContextProvider,
        final Provider<AppCompatActivity> activityProvider,
        final Provider<IHistoryRepository> historyRepositoryProvider,
        final Provider<IBetController> betControllerProvider,
        final Provider<IRestrictionsController> restrictionsControllerProvider,
        final Provider<ISessionController> sessionControllerProvider,
        final Provider<ITabletLineRepository> tabletLineRepositoryProvider,
        final Provider<AppFeatures> appFeaturesProvider,
        final Provider<IBonusesRepository> bonusesRepositoryProvider,
        final Provider<ICouponUC> deprecated_couponUCProvider,
        final Provider<IFloatingEventUC> floatingEventUCProvider,
        final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
        final Provider<ICompoundBetUC> compoundBetUCProvider,
        final Provider<IBetSettingsUC> betSettingsUCProvider,
        final Provider<IAppUpdateUC> appUpdateUCProvider,
        final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
        final Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
        final Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
        final Provider<IClock> clockProvider
    ) {
        // Argument order must match the constructor's parameters exactly. The compiler catches a
        // swap only between incompatible types, not where a subtype fits, as with the activity and
        // the app context.
        return new TabletActivityModule_ProvideViewModelFactory(
            module,
            scopesProvider,
            schedulersProvider,
            appContextProvider,
            activityProvider,
            historyRepositoryProvider,
            betControllerProvider,
            restrictionsControllerProvider,
            sessionControllerProvider,
            tabletLineRepositoryProvider,
            appFeaturesProvider,
            bonusesRepositoryProvider,
            deprecated_couponUCProvider,
            floatingEventUCProvider,
            eventSubscriptionUCProvider,
            compoundBetUCProvider,
            betSettingsUCProvider,
            appUpdateUCProvider,
            inAppMessagingPopupsUCProvider,
            disciplineAliasRepositoryProvider,
            scopeSettingsRepositoryProvider,
            clockProvider
        );
    }

    /**
     * Lets callers that already hold resolved values build the view model without the factory. It
     * takes the same dependencies that get() resolves, in the same order, and passes them straight
     * to provideViewModel.
     */
    public static ITabletViewModel proxyProvideViewModel(
        final TabletActivityModule instance,
        final IScopesProvider scopesProvider,
        final ISchedulerProvider schedulersProvider,
        final Context appContext,
        final AppCompatActivity activity,
        final IHistoryRepository historyRepository,
        final IBetController betController,
        final IRestrictionsController restrictionsController,
        final ISessionController sessionController,
        final ITabletLineRepository tabletLineRepository,
        final AppFeatures appFeatures,
        final IBonusesRepository bonusesRepository,
        final ICouponUC deprecated_couponUC,
        final IFloatingEventUC floatingEventUC,
        final IEventSubscriptionUC eventSubscriptionUC,
        final ICompoundBetUC compoundBetUC,
        final IBetSettingsUC betSettingsUC,
        final IAppUpdateUC appUpdateUC,
        final IInAppMessagingPopupsUC inAppMessagingPopupsUC,
        final IDisciplineAliasRepository disciplineAliasRepository,
        final IScopeSettingsRepository scopeSettingsRepository,
        final IClock clock
    ) {
        // checkNotNull returns the view model unchanged when it is non-null and throws a
        // NullPointerException with the message below when provideViewModel returns null, so get()
        // never yields null.
        return Preconditions.checkNotNull(
            instance.provideViewModel(
                scopesProvider,
                schedulersProvider,
                appContext,
                activity,
                historyRepository,
                betController,
                restrictionsController,
                sessionController,
                tabletLineRepository,
                appFeatures,
                bonusesRepository,
                deprecated_couponUC,
                floatingEventUC,
                eventSubscriptionUC,
                compoundBetUC,
                betSettingsUC,
                appUpdateUC,
                inAppMessagingPopupsUC,
                disciplineAliasRepository,
                scopeSettingsRepository,
                clock
            ),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
