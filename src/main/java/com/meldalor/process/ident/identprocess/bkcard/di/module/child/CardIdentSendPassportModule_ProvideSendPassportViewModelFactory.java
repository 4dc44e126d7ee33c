/*
 * Creates the passport-sending view model by resolving a fragment, the orchestrator view model and
 * four schedulers from providers and passing them to the module's provideSendPassportViewModel.
 * Construction only captures the module and providers. The work happens in get, which resolves
 * each provider and then hands the values to the static proxy. The proxy performs the module call
 * and refuses a null result, so both entry points guarantee a non-null view model.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child;

import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendPassportFragment;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendPassportViewModel;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardIdentSendPassportModule_ProvideSendPassportViewModelFactory implements Factory<ICardIdentSendPassportViewModel> {
    /**
     * A direct module reference, shared by every get call on this factory.
     */
    private final CardIdentSendPassportModule module;
    private final Provider<CardIdentSendPassportFragment> fragmentProvider;
    private final Provider<ICardIdentOrchestratorViewModel> orchestratorProvider;
    /**
     * The scheduler providers are indistinguishable by type. Only the ui, io, computation, new
     * ordering used throughout this class keeps each scheduler going to the right module
     * parameter.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Stores each argument as passed. It performs no resolution or validation, so a null provider
     * surfaces only as a NullPointerException inside get.
     */
    public CardIdentSendPassportModule_ProvideSendPassportViewModelFactory(CardIdentSendPassportModule module,
                                                                           Provider<CardIdentSendPassportFragment> fragmentProvider,
                                                                           Provider<ICardIdentOrchestratorViewModel> orchestratorProvider,
                                                                           Provider<Scheduler> uiSchedulerProvider,
                                                                           Provider<Scheduler> ioSchedulerProvider,
                                                                           Provider<Scheduler> computationSchedulerProvider,
                                                                           Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.orchestratorProvider = orchestratorProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    /**
     * Resolves all six providers on every call, in argument order from fragment to new scheduler.
     * It calls the module again each time, so any reuse of view models must come from the module
     * or the providers.
     */
    @Override
    public ICardIdentSendPassportViewModel get() {
        return proxyProvideSendPassportViewModel(
                module,
                fragmentProvider.get(),
                orchestratorProvider.get(),
                uiSchedulerProvider.get(),
                ioSchedulerProvider.get(),
                computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Equivalent to the constructor, taking the same arguments in the same order and returning a
     * new factory each call.
     */
    public static CardIdentSendPassportModule_ProvideSendPassportViewModelFactory create(CardIdentSendPassportModule module,
                                                                                         Provider<CardIdentSendPassportFragment> fragmentProvider,
                                                                                         Provider<ICardIdentOrchestratorViewModel> orchestratorProvider,
                                                                                         Provider<Scheduler> uiSchedulerProvider,
                                                                                         Provider<Scheduler> ioSchedulerProvider,
                                                                                         Provider<Scheduler> computationSchedulerProvider,
                                                                                         Provider<Scheduler> newSchedulerProvider) {
        return new CardIdentSendPassportModule_ProvideSendPassportViewModelFactory(module,
                fragmentProvider,
                orchestratorProvider,
                uiSchedulerProvider,
                ioSchedulerProvider,
                computationSchedulerProvider,
                newSchedulerProvider);
    }

    /**
     * Accepts already-resolved objects, so the view model can be built without going through any
     * Provider.
     */
    public static ICardIdentSendPassportViewModel proxyProvideSendPassportViewModel(CardIdentSendPassportModule instance,
                                                                                    CardIdentSendPassportFragment fragment,
                                                                                    ICardIdentOrchestratorViewModel orchestratorViewModel,
                                                                                    Scheduler uiScheduler,
                                                                                    Scheduler ioScheduler,
                                                                                    Scheduler computationScheduler,
                                                                                    Scheduler newScheduler) {
        // A null from provideSendPassportViewModel makes checkNotNull throw a NullPointerException
        // carrying the message below, so this method never returns null.
        return Preconditions.checkNotNull(
                instance.provideSendPassportViewModel(
                        fragment,
                        orchestratorViewModel,
                        uiScheduler,
                        ioScheduler,
                        computationScheduler,
                        newScheduler
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
