/*
 * Creates the ITabletGetMoneyFiltersViewModel for a TabletGetMoneyFiltersFragment by passing the
 * fragment and four RxJava Schedulers to TabletGetMoneyFiltersFragmentModule.providesViewModel.
 * get() resolves the fragment and each scheduler from its own provider on every call. The static
 * proxy then invokes the module and rejects a null result.
 */
package com.meldalor.tablet.di.module;

import com.meldalor.tablet.ui.view.fragment.TabletGetMoneyFiltersFragment;
import com.meldalor.tablet.ui.viewmodel.ITabletGetMoneyFiltersViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Фабрика для ViewModel {@link TabletGetMoneyFiltersFragment}
 */
public final class TabletGetMoneyFiltersFragmentModule_ProvidesViewModelFactory implements Factory<ITabletGetMoneyFiltersViewModel> {
    private final TabletGetMoneyFiltersFragmentModule module;

    private final Provider<TabletGetMoneyFiltersFragment> fragmentProvider;

    /**
     * The four scheduler providers share the type Provider<Scheduler>, so only their position
     * tells them apart. Swapping any two in the constructor, create, get or the proxy still
     * compiles, yet it would hand, say, the io scheduler to the ui slot.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    public TabletGetMoneyFiltersFragmentModule_ProvidesViewModelFactory(final TabletGetMoneyFiltersFragmentModule module,
        final Provider<TabletGetMoneyFiltersFragment> fragmentProvider,
        final Provider<Scheduler> uiSchedulerProvider,
        final Provider<Scheduler> ioSchedulerProvider,
        final Provider<Scheduler> computationSchedulerProvider,
        final Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ITabletGetMoneyFiltersViewModel get() {
        // Arguments are resolved left to right: the fragment, then the ui, io, computation and new
        // schedulers. A provider that throws stops the rest, and the module is not called.
        return proxyProvidesViewModel(module, fragmentProvider.get(), uiSchedulerProvider.get(),
            ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static TabletGetMoneyFiltersFragmentModule_ProvidesViewModelFactory create(final TabletGetMoneyFiltersFragmentModule module,
        final Provider<TabletGetMoneyFiltersFragment> fragmentProvider,
        final Provider<Scheduler> uiSchedulerProvider,
        final Provider<Scheduler> ioSchedulerProvider,
        final Provider<Scheduler> computationSchedulerProvider,
        final Provider<Scheduler> newSchedulerProvider) {
        return new TabletGetMoneyFiltersFragmentModule_ProvidesViewModelFactory(module, fragmentProvider,
            uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Usable directly by code that already holds the fragment and the schedulers; it keeps the
     * same argument order as get().
     */
    public static ITabletGetMoneyFiltersViewModel proxyProvidesViewModel(final TabletGetMoneyFiltersFragmentModule instance,
        final TabletGetMoneyFiltersFragment fragment,
        final Scheduler uiScheduler,
        final Scheduler ioScheduler,
        final Scheduler computationScheduler,
        final Scheduler newScheduler) {
        // A null view model from providesViewModel makes checkNotNull throw a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(instance.providesViewModel(fragment, uiScheduler, ioScheduler,
            computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
