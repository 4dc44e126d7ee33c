/*
 * Builds ISearchViewModel instances on request. It resolves seven injected providers, a
 * SearchFragment, an ILineMobileProvider, an IDisciplineDataProvider and four Schedulers, and
 * passes their values to SearchFragmentModule.provideViewModel. The constructor and the static
 * create method only store the module and the providers, so no dependency is resolved until get is
 * called. Each get call resolves every provider again and runs the module method again, and this
 * class caches nothing. proxyProvideViewModel does the same work from values the caller has
 * already resolved, and applies the same null check.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.IDisciplineDataProvider;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.ui.view.fragment.SearchFragment;
import com.meldalor.ui.viewmodel.contract.ISearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchFragmentModule_ProvideViewModelFactory implements Factory<ISearchViewModel> {
    private final SearchFragmentModule module;

    private final Provider<SearchFragment> fragmentProvider;

    private final Provider<ILineMobileProvider> lineProvider;

    private final Provider<IDisciplineDataProvider> disciplinesDataProvider;

    /**
     * The four Scheduler providers share one type, so only their position tells them apart.
     * Swapping two of them still compiles but hands the view model the wrong scheduler.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Parameter linePro fills lineProvider and disciplinesProvider fills disciplinesDataProvider.
     * Nothing is null-checked here, so a null provider fails only when get dereferences it.
     */
    public SearchFragmentModule_ProvideViewModelFactory(
    		SearchFragmentModule module,
    		Provider<SearchFragment> fragmentProvider,
    		Provider<ILineMobileProvider> linePro,
    		Provider<IDisciplineDataProvider> disciplinesProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.lineProvider = linePro;
        this.disciplinesDataProvider = disciplinesProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider= ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISearchViewModel get() {
        // Java evaluates the arguments left to right, so the fragment is resolved first and the
        // new-thread scheduler last. If provideViewModel returns null, checkNotNull throws a
        // NullPointerException with the message below instead of returning it.
        return Preconditions.checkNotNull(
        		module.provideViewModel(
        				fragmentProvider.get(),
        				lineProvider.get(),
        				disciplinesDataProvider.get(), 
        				uiSchedulerProvider.get(), 
        				ioSchedulerProvider.get(), 
        				computationSchedulerProvider.get(), 
        				newSchedulerProvider.get()
        				),
        				"Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor that passes every argument through unchanged, with no
     * checks or caching added.
     */
    public static SearchFragmentModule_ProvideViewModelFactory create(
    		SearchFragmentModule module, 
    		Provider<SearchFragment> fragmentProvider,
    		Provider<ILineMobileProvider>	lineProvider ,
    		Provider<IDisciplineDataProvider> disciplineProvider,
    		Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new SearchFragmentModule_ProvideViewModelFactory
        		(module, 
        		fragmentProvider, 
        		lineProvider, 
        		disciplineProvider, 
        		uiSchedulerProvider, 
        		ioSchedulerProvider, 
        		computationSchedulerProvider, 
        		newSchedulerProvider
        		);
    }

    /**
     * For callers that already hold the dependencies, it skips the providers. The argument order
     * must match provideViewModel: fragment, line provider, discipline provider, then the ui, io,
     * computation and new schedulers.
     */
    public static ISearchViewModel proxyProvideViewModel(
    		SearchFragmentModule instance, 
    		SearchFragment fragment, 
    		ILineMobileProvider provider,
    		IDisciplineDataProvider disciplineProvider,
    		Scheduler uiScheduler,
            Scheduler ioScheduler,
            Scheduler computationScheduler,
            Scheduler newScheduler) {
        return Preconditions.checkNotNull(
        		instance.
        		provideViewModel(
        				fragment, 
        				provider, 
        				disciplineProvider, 
        				uiScheduler,
        				ioScheduler,
        				computationScheduler,
        				newScheduler
        				),
        				"Cannot return null from a non-@Nullable @Provides method"
        				);
    }
}
