/*
 * Builds the view model for the completion step of Passport data completion. Each get() resolves
 * the fragment, the orchestrator view model, the ident back-office data source and four
 * Schedulers. It passes them through the static proxy to the module's provideCompleteViewModel and
 * rejects a null result. The step receives its orchestrator as an
 * IPassportDataCompletionOrchestratorViewModel, the type the orchestrator module factory produces,
 * and that dependency is what wires the step to its orchestrator.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.child;

import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionCompleteFragment;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionCompleteViewModel;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PassportDataCompletionCompleteModule_ProvideCompleteViewModelFactory implements Factory<IPassportDataCompletionCompleteViewModel> {
    private final PassportDataCompletionCompleteModule module;

    private final Provider<PassportDataCompletionCompleteFragment> fragmentProvider;

    /**
     * Requested on every get(). Whether it is the same object the orchestrator factory produced
     * for the parent fragment depends on how that binding is scoped, not on this class.
     */
    private final Provider<IPassportDataCompletionOrchestratorViewModel> orchestratorProvider;

    /**
     * The completion step gets the back-office data source directly, alongside the orchestrator.
     */
    private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

    /**
     * The ui, io, computation and new Schedulers share the type Provider<Scheduler> and are
     * matched only by position, so their order must stay identical in the constructor, create, get
     * and the proxy.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Only records the inputs; nothing is resolved until get().
     */
    public PassportDataCompletionCompleteModule_ProvideCompleteViewModelFactory(PassportDataCompletionCompleteModule module, Provider<PassportDataCompletionCompleteFragment> fragmentProvider, Provider<IPassportDataCompletionOrchestratorViewModel> orchestratorProvider, Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.orchestratorProvider = orchestratorProvider;
        this.identBackOfficeDataSourceProvider = identBackOfficeDataSourceProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    /**
     * Each call resolves the Providers in order and asks the module again. An exception from any
     * Provider prevents the module call.
     */
    @Override
    public IPassportDataCompletionCompleteViewModel get() {
        return proxyProvideCompleteViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), identBackOfficeDataSourceProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static PassportDataCompletionCompleteModule_ProvideCompleteViewModelFactory create(PassportDataCompletionCompleteModule module, Provider<PassportDataCompletionCompleteFragment> fragmentProvider, Provider<IPassportDataCompletionOrchestratorViewModel> orchestratorProvider, Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        return new PassportDataCompletionCompleteModule_ProvideCompleteViewModelFactory(module, fragmentProvider, orchestratorProvider, identBackOfficeDataSourceProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    public static IPassportDataCompletionCompleteViewModel proxyProvideCompleteViewModel(PassportDataCompletionCompleteModule instance, PassportDataCompletionCompleteFragment fragment, IPassportDataCompletionOrchestratorViewModel orchestratorViewModel, IIdentBackOfficeDataSource identBackOfficeDataSource, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        return Preconditions.checkNotNull(instance.provideCompleteViewModel(fragment, orchestratorViewModel, identBackOfficeDataSource, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
