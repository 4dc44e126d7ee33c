/*
 * Builds ISellProgressViewModel instances for a SellProgressDialogFragment. It resolves six
 * providers, the fragment, an IBetController and four Schedulers, and hands the values to
 * SellProgressFragmentModule.provideViewModel. The constructor and create only keep references,
 * and all resolution happens inside get. Each get resolves every provider and calls the module
 * again, and it rejects a null result with a NullPointerException. proxyProvideViewModel is the
 * provider-free path for callers that already hold the fragment, controller and schedulers.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.ui.view.fragment.SellProgressDialogFragment;
import com.meldalor.ui.viewmodel.contract.ISellProgressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SellProgressFragmentModule_ProvideViewModelFactory implements Factory<ISellProgressViewModel> {
    private final SellProgressFragmentModule module;

    private final Provider<SellProgressDialogFragment> fragmentProvider;

    private final Provider<IBetController> betControllerProvider;

    /**
     * The four Scheduler fields are told apart only by name and position. Their order must match
     * the module signature exactly, or the wrong thread pool is used without any compile error.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Only assigns fields. A null provider is not detected here and surfaces only as a failure
     * inside get.
     */
    public SellProgressFragmentModule_ProvideViewModelFactory(
            SellProgressFragmentModule module,
            Provider<SellProgressDialogFragment> fragmentProvider,
            Provider<IBetController> betControllerProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.betControllerProvider = betControllerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider= ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISellProgressViewModel get() {
        // The fragment is resolved first, then the bet controller, then the schedulers in ui, io,
        // computation, new order. If the module returns null, checkNotNull throws with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideViewModel(fragmentProvider.get(), betControllerProvider.get(),
                        uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory that matches the constructor argument for argument.
     */
    public static SellProgressFragmentModule_ProvideViewModelFactory create(
            SellProgressFragmentModule module,
            Provider<SellProgressDialogFragment> fragmentProvider,
            Provider<IBetController> betControllerProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new SellProgressFragmentModule_ProvideViewModelFactory(module,
                fragmentProvider,
                betControllerProvider,
                uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Same null rule as get, but it takes resolved objects, so no provider is consulted and
     * nothing is resolved twice.
     */
    public static ISellProgressViewModel proxyProvideViewModel(
            SellProgressFragmentModule instance, SellProgressDialogFragment fragment,
            IBetController betController, Scheduler uiScheduler, Scheduler ioScheduler,
            Scheduler computationScheduler, Scheduler newScheduler) {
        return Preconditions.checkNotNull(
                instance.provideViewModel(fragment, betController,
                        uiScheduler, ioScheduler, computationScheduler, newScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
