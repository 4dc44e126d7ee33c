/*
 * Builds ISignUpCardStepFourViewModel instances for a SignUpStepFourFragment. It resolves the
 * fragment and four Schedulers and passes them to
 * SignUpCardStepFourFragmentModule.provideViewModule, a method spelled with "Module", not "Model".
 * Construction only stores the five providers. Each get call resolves them all and runs the module
 * method again, and a null result is rejected with a NullPointerException. proxyProvideViewModule
 * does the same from already-resolved values.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.SignUpStepFourFragment;
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepFourViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpCardStepFourFragmentModule_ProvideViewModuleFactory implements Factory<ISignUpCardStepFourViewModel> {
    private final SignUpCardStepFourFragmentModule module;

    private final Provider<SignUpStepFourFragment> fragmentProvider;

    /**
     * Apart from the fragment, the only inputs are the four same-typed Scheduler providers, whose
     * order must match the module signature.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Assigns fields only, so no fragment or scheduler is obtained at construction.
     */
    public SignUpCardStepFourFragmentModule_ProvideViewModuleFactory(
            SignUpCardStepFourFragmentModule module,
            Provider<SignUpStepFourFragment> fragmentProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider= ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISignUpCardStepFourViewModel get() {
        // Resolves the fragment first, then the ui, io, computation and new schedulers. If
        // provideViewModule returns null, checkNotNull throws with the message below.
        return Preconditions.checkNotNull(
                module.provideViewModule(fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(),
                        computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static SignUpCardStepFourFragmentModule_ProvideViewModuleFactory create(
            SignUpCardStepFourFragmentModule module,
            Provider<SignUpStepFourFragment> fragmentProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new SignUpCardStepFourFragmentModule_ProvideViewModuleFactory(module,
                fragmentProvider,
                uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Invokes provideViewModule on the given module with resolved arguments, under the same
     * non-null rule as get.
     */
    public static ISignUpCardStepFourViewModel proxyProvideViewModule(
            SignUpCardStepFourFragmentModule instance, SignUpStepFourFragment fragment,
            Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
            Scheduler newScheduler) {
        return Preconditions.checkNotNull(
                instance.provideViewModule(fragment, uiScheduler, ioScheduler,
                        computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
