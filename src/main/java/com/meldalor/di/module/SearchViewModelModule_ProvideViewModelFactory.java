/*
 * Builds ISearchViewModel instances from SearchViewModelModule by resolving six providers and
 * passing the results to provideViewModel. The six are an ILineMobileProvider, an
 * IDisciplineDataProvider and four Schedulers, and no fragment is among them. Construction, either
 * direct or through create, only stores references. Every get call resolves all providers afresh
 * and calls the module method again. proxyProvideViewModel accepts resolved values in the same
 * order and applies the same non-null rule.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.IDisciplineDataProvider;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.ui.viewmodel.contract.ISearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchViewModelModule_ProvideViewModelFactory implements Factory<ISearchViewModel> {
    private final SearchViewModelModule module;

    private final Provider<ILineMobileProvider>	lineProvider ;

	private final Provider<IDisciplineDataProvider> disciplineDataProvider;
	
    /**
     * The ui, io, computation and new Scheduler providers all have the type Provider<Scheduler>,
     * so mixing up their order would not be caught at compile time.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;
    
    /**
     * The providers are stored but not called, so building the factory creates no line provider,
     * data provider or scheduler.
     */
    public SearchViewModelModule_ProvideViewModelFactory(
    		SearchViewModelModule module,
    		Provider<ILineMobileProvider>	line,
    		Provider<IDisciplineDataProvider> discilineProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.lineProvider = line;
        this.disciplineDataProvider = discilineProvider;

        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider= ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISearchViewModel get() {
        // Each call resolves the providers in argument order and invokes the module method again.
        // A null result becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
        		module.provideViewModel(
        				lineProvider.get(),
        				disciplineDataProvider.get(),
        				uiSchedulerProvider.get(), 
        				ioSchedulerProvider.get(), 
        				computationSchedulerProvider.get(), 
        				newSchedulerProvider.get()
        				),
        				"Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor. The line and discipline arguments land in
     * lineProvider and disciplineDataProvider.
     */
    public static SearchViewModelModule_ProvideViewModelFactory create(
    		SearchViewModelModule module,
    		Provider<ILineMobileProvider> line,
    		Provider<IDisciplineDataProvider> discipline,
    		Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new SearchViewModelModule_ProvideViewModelFactory
        				(module, 
        				line,
        				discipline, 
        				uiSchedulerProvider, 
        				ioSchedulerProvider, 
        				computationSchedulerProvider, 
        				newSchedulerProvider
        				);
    }

    /**
     * Runs the module method directly on values that are already resolved, keeping the
     * provideViewModel order of line provider, discipline data, then the four schedulers.
     */
    public static ISearchViewModel proxyProvideViewModel(
    		SearchViewModelModule instance, 
    		ILineMobileProvider provider,
    		IDisciplineDataProvider disciplineData,
    		Scheduler uiScheduler,
            Scheduler ioScheduler,
            Scheduler computationScheduler,
            Scheduler newScheduler) {
        return Preconditions.checkNotNull(
        		instance.
        		provideViewModel(
        				provider, 
        				disciplineData,
        				uiScheduler,
        				ioScheduler,
        				computationScheduler,
        				newScheduler
        				),
        				"Cannot return null from a non-@Nullable @Provides method"
        				);
    }
}
