/*
 * Supplies an IMarkupViewModel to Dagger: get() pulls a MarkupFragment and four Schedulers from
 * their providers and hands them, with the module, to proxyProvideViewModel, which calls
 * MarkupFragmentModule.provideViewModel. create builds the factory from the module and the
 * providers. The static proxy lets the same call be made without a factory instance. A null view
 * model from the module becomes a NullPointerException through Preconditions.checkNotNull.
 */
package com.meldalor.markup.di.model;

import com.meldalor.markup.ui.view.MarkupFragment;
import com.meldalor.markup.ui.viewmodel.IMarkupViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MarkupFragmentModule_ProvideViewModelFactory implements Factory<IMarkupViewModel> {
    private final MarkupFragmentModule module;

    private final Provider<MarkupFragment> fragmentProvider;

    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    public MarkupFragmentModule_ProvideViewModelFactory(MarkupFragmentModule module, Provider<MarkupFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {  
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override 
    public IMarkupViewModel get() {  
        // Every get() asks each provider again, so those providers decide whether the fragment and
        // schedulers are shared or new. The argument order must match provideViewModel's
        // parameters: four of them share the Scheduler type, so a swap would still compile.
        return proxyProvideViewModel(module, fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static MarkupFragmentModule_ProvideViewModelFactory create(MarkupFragmentModule module, Provider<MarkupFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {  
        return new MarkupFragmentModule_ProvideViewModelFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    public static IMarkupViewModel proxyProvideViewModel(MarkupFragmentModule instance, MarkupFragment fragment, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {  
        return Preconditions.checkNotNull(instance.provideViewModel(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
