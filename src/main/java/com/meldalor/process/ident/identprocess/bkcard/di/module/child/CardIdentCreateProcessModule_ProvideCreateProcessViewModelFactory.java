/*
 * Supplies the create-process view model by resolving a fragment, the shared orchestrator view
 * model and four schedulers, then calling the module's provideCreateProcessViewModel with them.
 * The instance methods and the static ones split the work. get turns providers into values, and
 * the static proxy does the module call and the null check. Because of this split, code that
 * already has the values can build the view model without any Provider.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child;

import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCreateProcessFragment;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentCreateProcessViewModel;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardIdentCreateProcessModule_ProvideCreateProcessViewModelFactory implements Factory<ICardIdentCreateProcessViewModel> {
    /**
     * One module instance is captured at construction and reused for every view model this factory
     * produces.
     */
    private final CardIdentCreateProcessModule module;
    private final Provider<CardIdentCreateProcessFragment> fragmentProvider;
    private final Provider<ICardIdentOrchestratorViewModel> orchestratorProvider;
    /**
     * The ui, io, computation and new scheduler providers are all Provider<Scheduler>, so the
     * compiler cannot catch a mix-up. Keep the same positional order in every signature and call
     * in this class.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Assigns each argument to its field as given. Nothing is resolved or validated yet, so
     * construction is cheap and cannot fail on a provider.
     */
    public CardIdentCreateProcessModule_ProvideCreateProcessViewModelFactory(CardIdentCreateProcessModule module,
                                                                             Provider<CardIdentCreateProcessFragment> fragmentProvider,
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
     * Each call fetches fresh values from all six providers in argument order, fragment first and
     * new scheduler last. It then delegates to the proxy, so a second get call re-runs the module
     * method rather than returning a stored view model.
     */
    @Override
    public ICardIdentCreateProcessViewModel get() {
        return proxyProvideCreateProcessViewModel(
                module,
                fragmentProvider.get(),
                orchestratorProvider.get(),
                uiSchedulerProvider.get(),
                ioSchedulerProvider.get(),
                computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Same as calling the constructor with these arguments in this order. It is kept static so
     * callers can obtain a factory without naming the constructor.
     */
    public static CardIdentCreateProcessModule_ProvideCreateProcessViewModelFactory create(CardIdentCreateProcessModule module,
                                                                                           Provider<CardIdentCreateProcessFragment> fragmentProvider,
                                                                                           Provider<ICardIdentOrchestratorViewModel> orchestratorProvider,
                                                                                           Provider<Scheduler> uiSchedulerProvider,
                                                                                           Provider<Scheduler> ioSchedulerProvider,
                                                                                           Provider<Scheduler> computationSchedulerProvider,
                                                                                           Provider<Scheduler> newSchedulerProvider) {
        return new CardIdentCreateProcessModule_ProvideCreateProcessViewModelFactory(module,
                fragmentProvider,
                orchestratorProvider,
                uiSchedulerProvider,
                ioSchedulerProvider,
                computationSchedulerProvider,
                newSchedulerProvider);
    }

    /**
     * Takes the concrete fragment, orchestrator and schedulers rather than providers and forwards
     * them unchanged to the module.
     */
    public static ICardIdentCreateProcessViewModel proxyProvideCreateProcessViewModel(CardIdentCreateProcessModule instance,
                                                                                      CardIdentCreateProcessFragment fragment,
                                                                                      ICardIdentOrchestratorViewModel orchestratorViewModel,
                                                                                      Scheduler uiScheduler,
                                                                                      Scheduler ioScheduler,
                                                                                      Scheduler computationScheduler,
                                                                                      Scheduler newScheduler) {
        // If provideCreateProcessViewModel yields null, checkNotNull throws a NullPointerException
        // with the message below instead of letting null reach the caller.
        return Preconditions.checkNotNull(
                instance.provideCreateProcessViewModel(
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
