/*
 * Builds an ISuperSignUpViewModel for a SuperSignUpFragment through
 * SuperSignUpModule.provideSuperSignUpViewModel. Construction only stores the module and seven
 * providers. get resolves all of them and passes the values, in parameter order, to the static
 * proxy method, which calls the module and refuses a null result. Nothing is cached, so each get
 * produces one call to the module method.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.SuperSignUpFragment;
import com.meldalor.ui.viewmodel.impl.ISuperSignUpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SuperSignUpModule_ProvideSuperSignUpViewModelFactory implements Factory<ISuperSignUpViewModel> {
    private final SuperSignUpModule module;
    /**
     * Supplies the fragment the view model is built for; it is resolved at get time, not when the
     * factory is built.
     */
    private final Provider<SuperSignUpFragment> fragmentProvider;
    private final Provider<FonProvider> fonProvider;
    private final Provider<IUserController> userControllerProvider;
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    /**
     * uiSchedulerProvider through newSchedulerProvider all carry Scheduler, so the compiler cannot
     * catch a mix-up among them; their order must match the module method's parameters.
     */
    private final Provider<Scheduler> newSchedulerProvider;

    public SuperSignUpModule_ProvideSuperSignUpViewModelFactory(SuperSignUpModule module, Provider<SuperSignUpFragment> fragmentProvider, Provider<FonProvider> fonProvider, Provider<IUserController> userControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.fonProvider = fonProvider;
        this.userControllerProvider = userControllerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISuperSignUpViewModel get() {
        // If any provider throws, the module method is not called and the exception propagates out
        // of get.
        return proxyProvideSuperSignUpViewModel(module, fragmentProvider.get(), fonProvider.get(), userControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Static counterpart of the constructor with identical arguments.
     */
    public static SuperSignUpModule_ProvideSuperSignUpViewModelFactory create(SuperSignUpModule module, Provider<SuperSignUpFragment> fragmentProvider, Provider<FonProvider> fonProvider, Provider<IUserController> userControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        return new SuperSignUpModule_ProvideSuperSignUpViewModelFactory(module, fragmentProvider, fonProvider, userControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    public static ISuperSignUpViewModel proxyProvideSuperSignUpViewModel(SuperSignUpModule instance, SuperSignUpFragment fragment, FonProvider fonProvider, IUserController userController, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        // Callable directly with resolved values; Preconditions.checkNotNull turns a null from the
        // module into a NullPointerException with the message shown.
        return Preconditions.checkNotNull(instance.provideSuperSignUpViewModel(fragment, fonProvider, userController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
