/*
 * Builds ISignUpCardStepOneViewModel instances for a SignUpCardStepOneFragment. It resolves the
 * fragment, an AppFeatures and four Schedulers and hands them to
 * SignUpCardStepOneFragmentModule.provideViewModule. The constructor and create keep only
 * references, so nothing is resolved until get runs. Each get call resolves all six providers
 * again and calls the module again. If the module returns null, a NullPointerException is thrown
 * instead. proxyProvideViewModule applies the same rule to values the caller has already obtained.
 */
package com.meldalor.di.module;

import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.fragment.SignUpCardStepOneFragment;
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepOneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpCardStepOneFragmentModule_ProvideViewModuleFactory implements Factory<ISignUpCardStepOneViewModel> {
    private final SignUpCardStepOneFragmentModule module;

    private final Provider<SignUpCardStepOneFragment> fragmentProvider;

    /**
     * AppFeatures is passed second to provideViewModule, between the fragment and the schedulers.
     */
    private final Provider<AppFeatures> appFeaturesProvider;

    /**
     * The four Scheduler providers are only distinguishable by position, so swapping them would
     * compile but pass the wrong scheduler.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Only stores the providers. A null one fails later, inside get.
     */
    public SignUpCardStepOneFragmentModule_ProvideViewModuleFactory(
            SignUpCardStepOneFragmentModule module,
            Provider<SignUpCardStepOneFragment> fragmentProvider,
            Provider<AppFeatures> appFeaturesProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.appFeaturesProvider = appFeaturesProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider= ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISignUpCardStepOneViewModel get() {
        // Arguments resolve left to right: fragment, AppFeatures, then the ui, io, computation and
        // new schedulers. A null module result triggers checkNotNull's NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(
                module.provideViewModule(fragmentProvider.get(), appFeaturesProvider.get(), uiSchedulerProvider.get(),
                        ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory that forwards its arguments to the constructor unchanged.
     */
    public static SignUpCardStepOneFragmentModule_ProvideViewModuleFactory create(
            SignUpCardStepOneFragmentModule module,
            Provider<SignUpCardStepOneFragment> fragmentProvider,
            Provider<AppFeatures> appFeaturesProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new SignUpCardStepOneFragmentModule_ProvideViewModuleFactory(module,
                fragmentProvider,
                appFeaturesProvider,
                uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Provider-free path that takes the fragment, AppFeatures and schedulers already resolved, in
     * provideViewModule's parameter order.
     */
    public static ISignUpCardStepOneViewModel proxyProvideViewModule(
            SignUpCardStepOneFragmentModule instance, SignUpCardStepOneFragment fragment,
            AppFeatures appFeatures, Scheduler uiScheduler, Scheduler ioScheduler,
            Scheduler computationScheduler, Scheduler newScheduler) {
        return Preconditions.checkNotNull(
                instance.provideViewModule(fragment, appFeatures, uiScheduler, ioScheduler,
                        computationScheduler, newScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
