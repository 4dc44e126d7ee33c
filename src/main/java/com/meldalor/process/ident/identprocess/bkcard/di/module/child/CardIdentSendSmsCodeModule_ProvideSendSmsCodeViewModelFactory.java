/*
 * Builds the SMS-code view model on request by resolving a fragment, the orchestrator view model
 * and ui, io, computation and new schedulers, then calling the module's
 * provideSendSmsCodeViewModel. The module and providers are fixed at construction. get resolves
 * the providers into values and passes them to the static proxy, which calls the module and throws
 * if it gets null back. The proxy is public and static, so code with concrete values can use it
 * directly.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child;

import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendSmsCodeFragment;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendSmsCodeViewModel;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory implements Factory<ICardIdentSendSmsCodeViewModel> {
    /**
     * Kept as an instance rather than a Provider, so the same module handles every view model
     * request from this factory.
     */
    private final CardIdentSendSmsCodeModule module;
    private final Provider<CardIdentSendSmsCodeFragment> fragmentProvider;
    private final Provider<ICardIdentOrchestratorViewModel> orchestratorProvider;
    /**
     * All four scheduler providers have the type Provider<Scheduler>, so the compiler cannot tell
     * them apart. Reordering them anywhere in this class silently hands the wrong scheduler to the
     * module.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Only records the arguments and checks none of them. Problems with a provider appear when get
     * first calls it.
     */
    public CardIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(CardIdentSendSmsCodeModule module,
                                                                         Provider<CardIdentSendSmsCodeFragment> fragmentProvider,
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
     * Queries the fragment, orchestrator, ui, io, computation and new scheduler providers in that
     * order on each call. It then delegates to the proxy, so repeated calls ask the module for a
     * view model each time.
     */
    @Override
    public ICardIdentSendSmsCodeViewModel get() {
        return proxyProvideSendSmsCodeViewModel(
                module,
                fragmentProvider.get(),
                orchestratorProvider.get(),
                uiSchedulerProvider.get(),
                ioSchedulerProvider.get(),
                computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Static factory with the constructor's exact parameter list and order; it returns a new
     * factory instance on each call.
     */
    public static CardIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory create(CardIdentSendSmsCodeModule module,
                                                                                       Provider<CardIdentSendSmsCodeFragment> fragmentProvider,
                                                                                       Provider<ICardIdentOrchestratorViewModel> orchestratorProvider,
                                                                                       Provider<Scheduler> uiSchedulerProvider,
                                                                                       Provider<Scheduler> ioSchedulerProvider,
                                                                                       Provider<Scheduler> computationSchedulerProvider,
                                                                                       Provider<Scheduler> newSchedulerProvider) {
        return new CardIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(module,
                fragmentProvider,
                orchestratorProvider,
                uiSchedulerProvider,
                ioSchedulerProvider,
                computationSchedulerProvider,
                newSchedulerProvider);
    }

    /**
     * Forwards its concrete arguments unchanged to the module. Both get and direct callers end up
     * here, so the null rule applies to both.
     */
    public static ICardIdentSendSmsCodeViewModel proxyProvideSendSmsCodeViewModel(CardIdentSendSmsCodeModule instance,
                                                                                  CardIdentSendSmsCodeFragment fragment,
                                                                                  ICardIdentOrchestratorViewModel orchestratorViewModel,
                                                                                  Scheduler uiScheduler,
                                                                                  Scheduler ioScheduler,
                                                                                  Scheduler computationScheduler,
                                                                                  Scheduler newScheduler) {
        // checkNotNull passes a non-null view model straight through. For null it throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideSendSmsCodeViewModel(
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
