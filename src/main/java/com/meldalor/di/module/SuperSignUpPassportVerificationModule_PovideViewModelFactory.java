/*
 * Assembles an ISuperSignUpPassportDetailsViewModel for a SuperSignUpPassportVerificationFragment
 * by calling SuperSignUpPassportVerificationModule.povideViewModel. The module and nine providers
 * are fixed at construction, via the constructor or create, and only get resolves them. get takes
 * one value from each provider in parameter order and passes them through the static
 * proxyPovideViewModel, which calls the module method and throws if it returns null. Because
 * nothing is cached, each get runs the module method once more.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.SuperSignUpPassportVerificationFragment;
import com.meldalor.ui.viewmodel.contract.ISuperSignUpPassportDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SuperSignUpPassportVerificationModule_PovideViewModelFactory implements Factory<ISuperSignUpPassportDetailsViewModel> {
    private final SuperSignUpPassportVerificationModule module;
    private final Provider<SuperSignUpPassportVerificationFragment> fragmentProvider;
    /**
     * Besides the fragment, the view model receives a user controller, AppFeatures, a FonProvider
     * and an IClock, each drawn from its own provider per get.
     */
    private final Provider<IUserController> userControllerProvider;
    private final Provider<AppFeatures> appFeaturesProvider;
    private final Provider<FonProvider> fonProvider;
    /**
     * Supplies the IClock handed to the module as its clock argument.
     */
    private final Provider<IClock> iClockProvider;
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    /**
     * The four Scheduler providers share a type and are matched only by position; reordering them
     * anywhere in this class would compile but give the view model the wrong schedulers.
     */
    private final Provider<Scheduler> newSchedulerProvider;

    public SuperSignUpPassportVerificationModule_PovideViewModelFactory(SuperSignUpPassportVerificationModule module, Provider<SuperSignUpPassportVerificationFragment> fragmentProvider, Provider<IUserController> userControllerProvider, Provider<AppFeatures> appFeaturesProvider, Provider<FonProvider> fonProvider, Provider<IClock> iClockProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.userControllerProvider = userControllerProvider;
        this.appFeaturesProvider = appFeaturesProvider;
        this.fonProvider = fonProvider;
        this.iClockProvider = iClockProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISuperSignUpPassportDetailsViewModel get() {
        // Providers are called left to right before povideViewModel; if one throws, the module
        // method is skipped and the exception leaves get.
        return proxyPovideViewModel(module, fragmentProvider.get(), userControllerProvider.get(), appFeaturesProvider.get(), fonProvider.get(), iClockProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static SuperSignUpPassportVerificationModule_PovideViewModelFactory create(SuperSignUpPassportVerificationModule module, Provider<SuperSignUpPassportVerificationFragment> fragmentProvider, Provider<IUserController> userControllerProvider, Provider<AppFeatures> appFeaturesProvider, Provider<FonProvider> fonProvider, Provider<IClock> iClockProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        // Static counterpart of the constructor; arguments must follow the same order.
        return new SuperSignUpPassportVerificationModule_PovideViewModelFactory(module, fragmentProvider, userControllerProvider, appFeaturesProvider, fonProvider, iClockProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    public static ISuperSignUpPassportDetailsViewModel proxyPovideViewModel(SuperSignUpPassportVerificationModule instance, SuperSignUpPassportVerificationFragment fragment, IUserController userController, AppFeatures appFeatures, FonProvider fonProvider, IClock clock, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        // Accepts already resolved values; Preconditions.checkNotNull converts a null return from
        // the module into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.povideViewModel(fragment, userController, appFeatures, fonProvider, clock, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
