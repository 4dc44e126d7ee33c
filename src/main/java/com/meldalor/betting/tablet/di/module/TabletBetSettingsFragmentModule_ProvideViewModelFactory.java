/*
 * Creates the bet-settings view model for the tablet fragment. It gathers the fragment itself, the
 * bet-settings and restriction use cases, and four Scheduler instances from providers, then passes
 * them to TabletBetSettingsFragmentModule.provideViewModel. get() resolves every provider on each
 * call and delegates to the static proxyProvideViewModel, which calls the module and refuses a
 * null view model. create() only wraps the constructor. Nothing is cached, so each get() call
 * yields whatever the module builds for that call.
 */
package com.meldalor.betting.tablet.di.module;

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.betting.tablet.ui.view.betsettings.TabletBetSettingsFragment;
import com.meldalor.betting.tablet.ui.viewmodel.betsettings.ITabletBetSettingsViewModel;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TabletBetSettingsFragmentModule_ProvideViewModelFactory implements Factory<ITabletBetSettingsViewModel> {
    private final TabletBetSettingsFragmentModule module;
    /**
     * The view model is built with a fragment, so this provider must be able to supply a
     * TabletBetSettingsFragment at the moment get() runs.
     */
    private final Provider<TabletBetSettingsFragment> fragmentProvider;
    private final Provider<IBetSettingsUC> betSettingsUCProvider;
    private final Provider<IRestrictionUC> restrictionUCProvider;
    /**
     * The four Scheduler providers share one type and are told apart only by their position.
     * Swapping two of them in a constructor or create() call would still compile but would hand
     * the wrong scheduler to the module.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    private final Provider<Scheduler> newSchedulerProvider;

    public TabletBetSettingsFragmentModule_ProvideViewModelFactory(
            TabletBetSettingsFragmentModule module,
            Provider<TabletBetSettingsFragment> fragmentProvider,
            Provider<IBetSettingsUC> betSettingsUCProvider,
            Provider<IRestrictionUC> restrictionUCProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider
    ) {
        // Stores each argument as given, with no null checks. A null provider only fails later,
        // when get() dereferences it.
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.betSettingsUCProvider = betSettingsUCProvider;
        this.restrictionUCProvider = restrictionUCProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ITabletBetSettingsViewModel get() {
        // Arguments are evaluated left to right, so the fragment is resolved first and the
        // new-thread scheduler last. An exception from any provider stops the call before
        // provideViewModel runs.
        return proxyProvideViewModel(
                module,
                fragmentProvider.get(),
                betSettingsUCProvider.get(),
                restrictionUCProvider.get(),
                uiSchedulerProvider.get(),
                ioSchedulerProvider.get(),
                computationSchedulerProvider.get(),
                newSchedulerProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor. It takes the same eight arguments in the same order,
     * including the four position-sensitive schedulers.
     */
    public static TabletBetSettingsFragmentModule_ProvideViewModelFactory create(
            TabletBetSettingsFragmentModule module,
            Provider<TabletBetSettingsFragment> fragmentProvider,
            Provider<IBetSettingsUC> betSettingsUCProvider,
            Provider<IRestrictionUC> restrictionUCProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider
    ) {
        return new TabletBetSettingsFragmentModule_ProvideViewModelFactory(
                module,
                fragmentProvider,
                betSettingsUCProvider,
                restrictionUCProvider,
                uiSchedulerProvider,
                ioSchedulerProvider,
                computationSchedulerProvider,
                newSchedulerProvider
        );
    }

    /**
     * Lets callers holding concrete values reach the module method without going through
     * providers. Its scheduler order is ui, io, computation, then new, matching provideViewModel.
     */
    public static ITabletBetSettingsViewModel proxyProvideViewModel(
            TabletBetSettingsFragmentModule instance,
            TabletBetSettingsFragment fragment,
            IBetSettingsUC betSettingsUC,
            IRestrictionUC restrictionUC,
            Scheduler uiScheduler,
            Scheduler ioScheduler,
            Scheduler computationScheduler,
            Scheduler newScheduler
    ) {
        // A null return from provideViewModel causes a NullPointerException with this message.
        // Otherwise the view model is returned as is.
        return Preconditions.checkNotNull(
                instance.provideViewModel(
                        fragment,
                        betSettingsUC,
                        restrictionUC,
                        uiScheduler,
                        ioScheduler,
                        computationScheduler,
                        newScheduler
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
