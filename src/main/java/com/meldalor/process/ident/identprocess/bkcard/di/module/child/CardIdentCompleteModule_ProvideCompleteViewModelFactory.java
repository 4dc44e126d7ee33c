/*
 * Builds the completion-step view model on demand by pulling a fragment, the orchestrator view
 * model and four RxJava schedulers from their providers and passing them to the module's
 * provideCompleteViewModel method. The constructor or create stores the module and the providers
 * once. Each get call then resolves all six providers and goes through the static proxy, which
 * rejects a null result. Callers that already hold the concrete objects can call the proxy
 * directly and skip the providers.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child;

import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCompleteFragment;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentCompleteViewModel;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardIdentCompleteModule_ProvideCompleteViewModelFactory implements Factory<ICardIdentCompleteViewModel> {
    /**
     * Held as a plain instance rather than a Provider, so every get call invokes the same module
     * object.
     */
    private final CardIdentCompleteModule module;
    private final Provider<CardIdentCompleteFragment> fragmentProvider;
    private final Provider<ICardIdentOrchestratorViewModel> orchestratorProvider;
    /**
     * The four Scheduler providers share one type, so only their position tells them apart. The
     * order here, in the constructor, in create and in the proxy must stay ui, io, computation,
     * new, or schedulers are swapped with no compile error.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Stores its arguments without checking them, so a null provider only shows up later as a
     * NullPointerException when get dereferences it.
     */
    public CardIdentCompleteModule_ProvideCompleteViewModelFactory(CardIdentCompleteModule module,
                                                                   Provider<CardIdentCompleteFragment> fragmentProvider,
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
     * Resolves the providers left to right on every call: fragment, orchestrator, then the ui, io,
     * computation and new schedulers. It asks the module for a view model each time; whether the
     * same objects come back depends on the providers and the module, not on this class.
     */
    @Override
    public ICardIdentCompleteViewModel get() {
        return proxyProvideCompleteViewModel(
                module,
                fragmentProvider.get(),
                orchestratorProvider.get(),
                uiSchedulerProvider.get(),
                ioSchedulerProvider.get(),
                computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Static alternative to the constructor with the same parameter order; it adds no checks and
     * no caching.
     */
    public static CardIdentCompleteModule_ProvideCompleteViewModelFactory create(CardIdentCompleteModule module,
                                                                                 Provider<CardIdentCompleteFragment> fragmentProvider,
                                                                                 Provider<ICardIdentOrchestratorViewModel> orchestratorProvider,
                                                                                 Provider<Scheduler> uiSchedulerProvider,
                                                                                 Provider<Scheduler> ioSchedulerProvider,
                                                                                 Provider<Scheduler> computationSchedulerProvider,
                                                                                 Provider<Scheduler> newSchedulerProvider) {
        return new CardIdentCompleteModule_ProvideCompleteViewModelFactory(module,
                fragmentProvider,
                orchestratorProvider,
                uiSchedulerProvider,
                ioSchedulerProvider,
                computationSchedulerProvider,
                newSchedulerProvider);
    }

    /**
     * Invokes the module method with values that are already resolved, so it needs no Provider at
     * all.
     */
    public static ICardIdentCompleteViewModel proxyProvideCompleteViewModel(CardIdentCompleteModule instance,
                                                                            CardIdentCompleteFragment fragment,
                                                                            ICardIdentOrchestratorViewModel orchestratorViewModel,
                                                                            Scheduler uiScheduler,
                                                                            Scheduler ioScheduler,
                                                                            Scheduler computationScheduler,
                                                                            Scheduler newScheduler) {
        // checkNotNull throws a NullPointerException with the message below if
        // provideCompleteViewModel returns null, so neither get nor this method ever returns null.
        return Preconditions.checkNotNull(
                instance.provideCompleteViewModel(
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
