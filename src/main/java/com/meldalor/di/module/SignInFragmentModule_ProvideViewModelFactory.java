/*
 * Builds ISignInViewModel instances for a SignInFragment. It resolves seven providers, the
 * fragment, an IUserController, a CurrencyFormatter and four Schedulers, and passes their values
 * to SignInFragmentModule.provideViewModel. Storing the providers in the constructor or create
 * resolves nothing. Each get call resolves every provider anew and reruns the module method, with
 * no caching here. proxyProvideViewModel takes resolved instances in the same order and rejects a
 * null result the same way.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.ui.view.fragment.SignInFragment;
import com.meldalor.ui.viewmodel.contract.ISignInViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignInFragmentModule_ProvideViewModelFactory implements Factory<ISignInViewModel> {
    private final SignInFragmentModule module;

    private final Provider<SignInFragment> fragmentProvider;

    private final Provider<IUserController> userControllerProvider;

    /**
     * Supplies the CurrencyFormatter that is passed third to provideViewModel, after the fragment
     * and the user controller.
     */
    private final Provider<CurrencyFormatter> currencyFormatterProvider;

    /**
     * The four Scheduler providers share a type, so only their order, ui, io, computation, new,
     * distinguishes them, and a swap would compile unnoticed.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Keeps references only. A null provider goes unnoticed until get calls it.
     */
    public SignInFragmentModule_ProvideViewModelFactory(
            SignInFragmentModule module,
            Provider<SignInFragment> fragmentProvider,
            Provider<IUserController> userControllerProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.userControllerProvider = userControllerProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider= ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISignInViewModel get() {
        // The providers are resolved left to right in this argument list. If the module returns
        // null, checkNotNull throws a NullPointerException with the message below instead of
        // handing null to the injector.
        return Preconditions.checkNotNull(
                module.provideViewModel(fragmentProvider.get(), userControllerProvider.get(), currencyFormatterProvider.get(),
                        uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory that forwards every argument to the constructor unchanged.
     */
    public static SignInFragmentModule_ProvideViewModelFactory create(
            SignInFragmentModule module,
            Provider<SignInFragment> fragmentProvider,
            Provider<IUserController> userControllerProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new SignInFragmentModule_ProvideViewModelFactory(module,
                fragmentProvider,
                userControllerProvider,
                currencyFormatterProvider,
                uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * For resolved dependencies it skips the providers. Argument order must match
     * provideViewModel: fragment, user controller, currency formatter, then the four schedulers.
     */
    public static ISignInViewModel proxyProvideViewModel(
            SignInFragmentModule instance, SignInFragment fragment,
            IUserController userController, CurrencyFormatter currencyFormatter,
            Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
            Scheduler newScheduler) {
        return Preconditions.checkNotNull(
                instance.provideViewModel(fragment, userController, currencyFormatter, uiScheduler,
                        ioScheduler, computationScheduler, newScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
