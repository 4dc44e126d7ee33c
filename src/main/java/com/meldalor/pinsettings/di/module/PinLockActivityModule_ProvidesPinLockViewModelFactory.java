/*
 * Creates an IPinLockViewModel by calling PinLockActivityModule.providesPinLockViewModel with the
 * activity, a pin code provider, a session updater and four RxJava schedulers. The providers are
 * kept from construction. Each get() resolves all seven in order and hands the values to the
 * static proxy, which rejects a null result with a NullPointerException. Unlike the pin setup
 * factory, this one also takes an ISessionController.Updater, which sits between the pin code
 * provider and the schedulers in every parameter list.
 */
package com.meldalor.pinsettings.di.module;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider;
import com.meldalor.pinsettings.ui.view.PinLockActivity;
import com.meldalor.pinsettings.ui.viewmodel.IPinLockViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PinLockActivityModule_ProvidesPinLockViewModelFactory implements Factory<IPinLockViewModel> {
    private final PinLockActivityModule module;

    private final Provider<PinLockActivity> activityProvider;

    private final Provider<IPinCodeProvider> pinCodeProvider;

    /**
     * Sits between pinCodeProvider and the schedulers in the constructor, create, get and the
     * proxy. Any reordering has to be applied to all four together.
     */
    private final Provider<ISessionController.Updater> sessionUpdaterProvider;

    /**
     * The four Scheduler providers are distinguished only by position (ui, io, computation, new).
     * A swap compiles without error and silently gives the module the wrong scheduler.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    public PinLockActivityModule_ProvidesPinLockViewModelFactory(PinLockActivityModule module,
            Provider<PinLockActivity> activityProvider, Provider<IPinCodeProvider> pinCodeProvider,
            Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.pinCodeProvider = pinCodeProvider;
        this.sessionUpdaterProvider = sessionUpdaterProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    /**
     * Calls get() on every provider each time, so each view model is built from whatever the
     * providers return at that moment.
     */
    @Override
    public IPinLockViewModel get() {
        return proxyProvidesPinLockViewModel(module, activityProvider.get(), pinCodeProvider.get(), sessionUpdaterProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static PinLockActivityModule_ProvidesPinLockViewModelFactory create(
            PinLockActivityModule module, Provider<PinLockActivity> activityProvider,
            Provider<IPinCodeProvider> pinCodeProvider,
            Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new PinLockActivityModule_ProvidesPinLockViewModelFactory(module, activityProvider, pinCodeProvider, sessionUpdaterProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Static wrapper that null-checks the result. Preconditions.checkNotNull throws with the given
     * message if providesPinLockViewModel returns null.
     */
    public static IPinLockViewModel proxyProvidesPinLockViewModel(PinLockActivityModule instance,
            PinLockActivity activity, IPinCodeProvider pinCodeProvider,
            ISessionController.Updater sessionUpdater, Scheduler uiScheduler, Scheduler ioScheduler,
            Scheduler computationScheduler, Scheduler newScheduler) {
        return Preconditions.checkNotNull(instance.providesPinLockViewModel(activity, pinCodeProvider, sessionUpdater, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
