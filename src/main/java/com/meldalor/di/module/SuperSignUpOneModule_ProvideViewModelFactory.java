/*
 * Produces an ISignUpSuperOneViewModel for a SuperSignUpStepOneFragment via
 * SuperSignUpOneModule.provideViewModel. The module and six providers are stored at construction.
 * Each get resolves them all, in the order the module method expects, and routes the values
 * through proxyProvideViewModel, which throws instead of returning null. No result is cached
 * between calls.
 */
package com.meldalor.di.module;

import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.fragment.SuperSignUpStepOneFragment;
import com.meldalor.ui.viewmodel.contract.ISignUpSuperOneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SuperSignUpOneModule_ProvideViewModelFactory implements Factory<ISignUpSuperOneViewModel> {
    private final SuperSignUpOneModule module;
    private final Provider<SuperSignUpStepOneFragment> fragmentProvider;
    /**
     * AppFeatures is passed through to the module unchanged, fetched afresh from its provider on
     * every get.
     */
    private final Provider<AppFeatures> appFeaturesProvider;
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    /**
     * Four providers of one type, Scheduler, told apart only by position; the module method
     * receives them as ui, io, computation, new in that order.
     */
    private final Provider<Scheduler> newSchedulerProvider;

    public SuperSignUpOneModule_ProvideViewModelFactory(SuperSignUpOneModule module, Provider<SuperSignUpStepOneFragment> fragmentProvider, Provider<AppFeatures> appFeaturesProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.appFeaturesProvider = appFeaturesProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISignUpSuperOneViewModel get() {
        // All providers are queried before the module method runs; an exception from any of them
        // leaves the module uncalled.
        return proxyProvideViewModel(module, fragmentProvider.get(), appFeaturesProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static SuperSignUpOneModule_ProvideViewModelFactory create(SuperSignUpOneModule module, Provider<SuperSignUpStepOneFragment> fragmentProvider, Provider<AppFeatures> appFeaturesProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        return new SuperSignUpOneModule_ProvideViewModelFactory(module, fragmentProvider, appFeaturesProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    public static ISignUpSuperOneViewModel proxyProvideViewModel(SuperSignUpOneModule instance, SuperSignUpStepOneFragment fragment, AppFeatures appFeatures, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        // Preconditions.checkNotNull raises a NullPointerException with this message when
        // provideViewModel yields null, so get never returns null.
        return Preconditions.checkNotNull(instance.provideViewModel(fragment, appFeatures, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
