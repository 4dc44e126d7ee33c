/*
 * Builds the partial ident method view model for dependency injection. get() takes one value from
 * each of the six providers and passes them, with the stored module, to the static proxy method.
 * That method calls the module's provideProcessingViewModel and rejects a null result. create()
 * wraps the same seven arguments into a new factory. The factory keeps only the module and
 * providers it was given, so each get() call asks every provider again and returns whatever the
 * module builds.
 */
package com.meldalor.process.ident.identmethodpartial.di.module;

import com.meldalor.process.ident.identmethodpartial.ui.view.IdentMethodPartialFragment;
import com.meldalor.process.ident.identmethodpartial.ui.viewmodel.IIdentMethodPartialViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Factory class for {@link IIdentMethodPartialViewModel}
 */
public final class IdentMethodPartialModule_ProvideProcessingViewModelFactory
        implements Factory<IIdentMethodPartialViewModel> {
    /**
     * Module whose provideProcessingViewModel does the actual construction;
     * proxyProvideProcessingViewModel calls that method on it.
     */
    private final IdentMethodPartialModule module;

    private final Provider<IdentMethodPartialFragment> fragmentProvider;

    private final Provider<IIdentViewModel> identViewModelProvider;

    /**
     * The four Scheduler providers share one type, so only their position in the constructor,
     * create() and get() keeps ui, io, computation and new apart. Swapping two of them still
     * compiles but hands the module the wrong scheduler.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    public IdentMethodPartialModule_ProvideProcessingViewModelFactory(
            IdentMethodPartialModule module, Provider<IdentMethodPartialFragment> fragmentProvider,
            Provider<IIdentViewModel> identViewModelProvider,
            Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.identViewModelProvider = identViewModelProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public IIdentMethodPartialViewModel get() {
        // Providers are resolved left to right on every call, so a provider that throws stops the
        // build before the module is reached.
        return proxyProvideProcessingViewModel(module, fragmentProvider.get(),
                identViewModelProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(),
                computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Static counterpart of the constructor; it stores the providers without calling any of them,
     * so no dependency is resolved until get().
     */
    public static IdentMethodPartialModule_ProvideProcessingViewModelFactory create(
            IdentMethodPartialModule module, Provider<IdentMethodPartialFragment> fragmentProvider,
            Provider<IIdentViewModel> identViewModelProvider,
            Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new IdentMethodPartialModule_ProvideProcessingViewModelFactory(module, fragmentProvider,
                identViewModelProvider, uiSchedulerProvider, ioSchedulerProvider,
                computationSchedulerProvider, newSchedulerProvider);
    }

    public static IIdentMethodPartialViewModel proxyProvideProcessingViewModel(
            IdentMethodPartialModule instance, IdentMethodPartialFragment fragment,
            IIdentViewModel identViewModel, Scheduler uiScheduler,
            Scheduler ioScheduler,
            Scheduler computationScheduler,
            Scheduler newScheduler) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so get() never returns null.
        return Preconditions.checkNotNull(instance.provideProcessingViewModel(fragment,
                identViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
