/*
 * Builds the processing-step view model of Passport data completion. get() resolves the fragment,
 * the orchestrator view model and four Schedulers, then forwards them through the static proxy to
 * the module's provideProcessingViewModel, which must not return null. Unlike the complete and
 * send step factories, this one takes no back-office data source, so the module call receives only
 * the fragment, the orchestrator and the Schedulers.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.child;

import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionProcessingFragment;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionProcessingViewModel;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PassportDataCompletionProcessingModule_ProvideProcessingViewModelFactory implements Factory<IPassportDataCompletionProcessingViewModel> {
    private final PassportDataCompletionProcessingModule module;

    private final Provider<PassportDataCompletionProcessingFragment> fragmentProvider;

    /**
     * Ties the processing view model to the orchestrator interface; the factory does not depend on
     * which implementation the Provider returns.
     */
    private final Provider<IPassportDataCompletionOrchestratorViewModel> orchestratorProvider;

    /**
     * Four Provider<Scheduler> fields of one type, told apart only by order. Keeping ui, io,
     * computation and new in the same sequence everywhere in this class is what routes each
     * scheduler to its matching module parameter.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Saves the module and Providers; create below does the same through a static call.
     */
    public PassportDataCompletionProcessingModule_ProvideProcessingViewModelFactory(PassportDataCompletionProcessingModule module, Provider<PassportDataCompletionProcessingFragment> fragmentProvider, Provider<IPassportDataCompletionOrchestratorViewModel> orchestratorProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.orchestratorProvider = orchestratorProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    /**
     * Every call resolves all six Providers in order and asks the module again; no instance is
     * cached here.
     */
    @Override
    public IPassportDataCompletionProcessingViewModel get() {
        return proxyProvideProcessingViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static PassportDataCompletionProcessingModule_ProvideProcessingViewModelFactory create(PassportDataCompletionProcessingModule module, Provider<PassportDataCompletionProcessingFragment> fragmentProvider, Provider<IPassportDataCompletionOrchestratorViewModel> orchestratorProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        return new PassportDataCompletionProcessingModule_ProvideProcessingViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Returns the module's view model unchanged if it is non-null, and otherwise throws a
     * NullPointerException with the given message.
     */
    public static IPassportDataCompletionProcessingViewModel proxyProvideProcessingViewModel(PassportDataCompletionProcessingModule instance, PassportDataCompletionProcessingFragment fragment, IPassportDataCompletionOrchestratorViewModel orchestratorViewModel, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        return Preconditions.checkNotNull(instance.provideProcessingViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
