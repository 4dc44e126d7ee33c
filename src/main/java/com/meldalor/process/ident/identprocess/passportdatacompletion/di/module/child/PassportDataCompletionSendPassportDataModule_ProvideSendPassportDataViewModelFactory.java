/*
 * Builds the view model for the send-passport-data step of Passport data completion. Each get()
 * resolves the fragment, the orchestrator view model, the ident back-office data source and four
 * Schedulers. It then calls the module's provideSendPassportDataViewModel through the static proxy
 * and rejects a null result. Its inputs match the complete step's factory parameter for parameter,
 * so the two steps differ only in their module, fragment and result types.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.child;

import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionSendPassportDataFragment;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionSendPassportDataViewModel;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PassportDataCompletionSendPassportDataModule_ProvideSendPassportDataViewModelFactory implements Factory<IPassportDataCompletionSendPassportDataViewModel> {
    private final PassportDataCompletionSendPassportDataModule module;

    private final Provider<PassportDataCompletionSendPassportDataFragment> fragmentProvider;

    /**
     * Gives the send step the orchestrator view model through its interface; this Provider is
     * asked once per get().
     */
    private final Provider<IPassportDataCompletionOrchestratorViewModel> orchestratorProvider;

    /**
     * The back-office data source goes to the module directly rather than through the
     * orchestrator.
     */
    private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

    /**
     * The ui, io, computation and new Scheduler Providers have one type, so only their position
     * carries their role. Swapping two would compile and pass, say, the computation scheduler
     * where the module expects io.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Keeps the module and Providers as given; nothing is resolved until get() runs.
     */
    public PassportDataCompletionSendPassportDataModule_ProvideSendPassportDataViewModelFactory(PassportDataCompletionSendPassportDataModule module, Provider<PassportDataCompletionSendPassportDataFragment> fragmentProvider, Provider<IPassportDataCompletionOrchestratorViewModel> orchestratorProvider, Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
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
     * Resolves the Providers left to right, and a failure in any of them stops before the module
     * is called. Each call asks the module again.
     */
    @Override
    public IPassportDataCompletionSendPassportDataViewModel get() {
        return proxyProvideSendPassportDataViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), identBackOfficeDataSourceProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static PassportDataCompletionSendPassportDataModule_ProvideSendPassportDataViewModelFactory create(PassportDataCompletionSendPassportDataModule module, Provider<PassportDataCompletionSendPassportDataFragment> fragmentProvider, Provider<IPassportDataCompletionOrchestratorViewModel> orchestratorProvider, Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        return new PassportDataCompletionSendPassportDataModule_ProvideSendPassportDataViewModelFactory(module, fragmentProvider, orchestratorProvider, identBackOfficeDataSourceProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    public static IPassportDataCompletionSendPassportDataViewModel proxyProvideSendPassportDataViewModel(PassportDataCompletionSendPassportDataModule instance, PassportDataCompletionSendPassportDataFragment fragment, IPassportDataCompletionOrchestratorViewModel orchestratorViewModel, IIdentBackOfficeDataSource identBackOfficeDataSource, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        return Preconditions.checkNotNull(instance.provideSendPassportDataViewModel(fragment, orchestratorViewModel, identBackOfficeDataSource, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
