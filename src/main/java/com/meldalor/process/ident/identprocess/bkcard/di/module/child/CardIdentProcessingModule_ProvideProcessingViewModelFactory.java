/*
 * Produces the processing-step view model by gathering a fragment, the orchestrator view model and
 * ui, io, computation and new schedulers and forwarding them to the module's
 * provideProcessingViewModel. The fields are set once and never change. get is the only instance
 * method that reads them, resolving every provider before delegating to the static proxy. The
 * proxy is where the module is actually called and where a null view model is turned into an
 * exception.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module.child;

import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentProcessingFragment;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentProcessingViewModel;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardIdentProcessingModule_ProvideProcessingViewModelFactory implements Factory<ICardIdentProcessingViewModel> {
    /**
     * Not wrapped in a Provider, so this exact module object receives every
     * provideProcessingViewModel call.
     */
    private final CardIdentProcessingModule module;
    private final Provider<CardIdentProcessingFragment> fragmentProvider;
    private final Provider<ICardIdentOrchestratorViewModel> orchestratorProvider;
    /**
     * Four providers of the same Scheduler type follow. Their meaning comes only from position,
     * which is ui, io, computation, new, and that position must match in the constructor, create,
     * get and the proxy.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Plain field assignment with no null checks. A null provider is accepted here and fails only
     * when get calls it.
     */
    public CardIdentProcessingModule_ProvideProcessingViewModelFactory(CardIdentProcessingModule module,
                                                                       Provider<CardIdentProcessingFragment> fragmentProvider,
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
     * Java evaluates the arguments left to right, so the fragment provider is queried first and
     * the new scheduler provider last. A provider that throws stops the call before the module is
     * reached.
     */
    @Override
    public ICardIdentProcessingViewModel get() {
        return proxyProvideProcessingViewModel(
                module,
                fragmentProvider.get(),
                orchestratorProvider.get(),
                uiSchedulerProvider.get(),
                ioSchedulerProvider.get(),
                computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Static factory method that simply wraps the constructor. The argument order is identical, so
     * it carries the same scheduler-position rule.
     */
    public static CardIdentProcessingModule_ProvideProcessingViewModelFactory create(CardIdentProcessingModule module,
                                                                                     Provider<CardIdentProcessingFragment> fragmentProvider,
                                                                                     Provider<ICardIdentOrchestratorViewModel> orchestratorProvider,
                                                                                     Provider<Scheduler> uiSchedulerProvider,
                                                                                     Provider<Scheduler> ioSchedulerProvider,
                                                                                     Provider<Scheduler> computationSchedulerProvider,
                                                                                     Provider<Scheduler> newSchedulerProvider) {
        return new CardIdentProcessingModule_ProvideProcessingViewModelFactory(module,
                fragmentProvider,
                orchestratorProvider,
                uiSchedulerProvider,
                ioSchedulerProvider,
                computationSchedulerProvider,
                newSchedulerProvider);
    }

    /**
     * Lets a caller holding real instances build the view model directly; get also routes through
     * here, so both paths share the null check.
     */
    public static ICardIdentProcessingViewModel proxyProvideProcessingViewModel(CardIdentProcessingModule instance,
                                                                                CardIdentProcessingFragment fragment,
                                                                                ICardIdentOrchestratorViewModel orchestratorViewModel,
                                                                                Scheduler uiScheduler,
                                                                                Scheduler ioScheduler,
                                                                                Scheduler computationScheduler,
                                                                                Scheduler newScheduler) {
        // checkNotNull returns the view model unchanged when it is non-null. Otherwise it throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideProcessingViewModel(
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
