/*
 * Builds an IPasswordChangeOrchestratorViewModel by delegating to
 * PasswordChangeModule.provideOrchestratorViewModel. The factory holds the module instance plus
 * seven providers. Each get resolves all of them and passes the values to the static proxy, which
 * calls the module and rejects a null result.
 */
package com.meldalor.process.passwordchange.di.module;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.process.passwordchange.ui.view.orchestrator.PasswordChangeOrchestratorFragment;
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordChangeModule_ProvideOrchestratorViewModelFactory implements Factory<IPasswordChangeOrchestratorViewModel> {
    /**
     * Held directly rather than through a provider, so every get calls the same module object.
     */
    private final PasswordChangeModule module;

    private final Provider<PasswordChangeOrchestratorFragment> fragmentProvider;

    private final Provider<FonProvider> fonProvider;

    private final Provider<ISessionController.Updater> sessionUpdaterProvider;

    /**
     * The four Scheduler providers share one type, so only their position tells them apart. The
     * order ui, io, computation, new must match across the constructor, create, get and the module
     * method; otherwise schedulers would be swapped without a compile error.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    public PasswordChangeModule_ProvideOrchestratorViewModelFactory(
            PasswordChangeModule module, Provider<PasswordChangeOrchestratorFragment> fragmentProvider, Provider<FonProvider> fonProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.fonProvider = fonProvider;
        this.sessionUpdaterProvider = sessionUpdaterProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    /**
     * Does no caching. Each call resolves all seven providers again and asks the module for a view
     * model, so each call can return a different view model unless the module method itself reuses
     * one.
     */
    @Override
    public IPasswordChangeOrchestratorViewModel get() {
        return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), sessionUpdaterProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static PasswordChangeModule_ProvideOrchestratorViewModelFactory create(PasswordChangeModule module, Provider<PasswordChangeOrchestratorFragment> fragmentProvider, Provider<FonProvider> fonProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        return new PasswordChangeModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, sessionUpdaterProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Calls the module method and passes the result through Preconditions.checkNotNull, which
     * throws a NullPointerException with the given message when the module returns null.
     */
    public static IPasswordChangeOrchestratorViewModel proxyProvideOrchestratorViewModel(PasswordChangeModule instance, PasswordChangeOrchestratorFragment fragment, FonProvider fonProvider, ISessionController.Updater sessionUpdater, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, sessionUpdater, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
