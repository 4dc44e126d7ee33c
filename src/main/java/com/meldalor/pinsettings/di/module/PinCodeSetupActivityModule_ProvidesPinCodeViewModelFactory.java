/*
 * Builds an IPinCodeSetupViewModel on demand. It hands a PinCodeSetupActivityModule instance the
 * activity, a pin code provider and four RxJava schedulers. get() resolves all six providers on
 * each call and passes the results to proxyProvidesPinCodeViewModel. That method invokes the
 * module's providesPinCodeViewModel and rejects a null result. Every get() calls the module method
 * again, so whether a new view model comes back is decided by the module.
 */
package com.meldalor.pinsettings.di.module;

import com.meldalor.pinsettings.domain.provider.IPinCodeProvider;
import com.meldalor.pinsettings.ui.view.PinCodeSetupActivity;
import com.meldalor.pinsettings.ui.viewmodel.IPinCodeSetupViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PinCodeSetupActivityModule_ProvidesPinCodeViewModelFactory implements Factory<IPinCodeSetupViewModel> {
    private final PinCodeSetupActivityModule module;

    private final Provider<PinCodeSetupActivity> activityProvider;

    private final Provider<IPinCodeProvider> pinCodeProvider;

    /**
     * Four providers share the Scheduler type and are told apart only by position: ui, io,
     * computation, new, in the same order in every signature in this class. Swapping two still
     * compiles but hands the module the wrong scheduler.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    public PinCodeSetupActivityModule_ProvidesPinCodeViewModelFactory(PinCodeSetupActivityModule module,
            Provider<PinCodeSetupActivity> activityProvider, Provider<IPinCodeProvider> pinCodeProvider,
            Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.pinCodeProvider = pinCodeProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    /**
     * Resolves the providers in declaration order, and all of them are resolved before the module
     * method runs. A provider that throws stops the view model from being built.
     */
    @Override
    public IPinCodeSetupViewModel get() {
        return proxyProvidesPinCodeViewModel(module, activityProvider.get(), pinCodeProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static PinCodeSetupActivityModule_ProvidesPinCodeViewModelFactory create(
            PinCodeSetupActivityModule module, Provider<PinCodeSetupActivity> activityProvider,
            Provider<IPinCodeProvider> pinCodeProvider, Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new PinCodeSetupActivityModule_ProvidesPinCodeViewModelFactory(module, activityProvider, pinCodeProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Static, so the null-checked module call can be made without a factory instance.
     * Preconditions.checkNotNull throws a NullPointerException with the message below if the
     * module returns null.
     */
    public static IPinCodeSetupViewModel proxyProvidesPinCodeViewModel(
            PinCodeSetupActivityModule instance, PinCodeSetupActivity activity,
            IPinCodeProvider pinCodeProvider, Scheduler uiScheduler, Scheduler ioScheduler,
            Scheduler computationScheduler, Scheduler newScheduler) {
        return Preconditions.checkNotNull(instance.providesPinCodeViewModel(activity, pinCodeProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
