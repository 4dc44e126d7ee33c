/*
 * Supplies an ISignInViewModel by calling SignInFragmentModule.provideViewModel with a
 * SignInFragment, a scopes provider, a session controller and a scheduler provider. The module
 * instance and four providers are stored at construction. Each get() pulls fresh values from the
 * providers and routes them through proxyProvideViewModel, which rejects a null result. The
 * factory keeps no cache, so every get() calls the module method again.
 */
package com.meldalor.signin.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.signin.ui.view.SignInFragment;
import com.meldalor.signin.ui.viewmodel.ISignInViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInFragmentModule_ProvideViewModelFactory implements Factory<ISignInViewModel> {

    private final SignInFragmentModule module;
    private final Provider<SignInFragment> fragmentProvider;
    private final Provider<IScopesProvider> scopesProvider;
    private final Provider<ISessionController> sessionControllerProvider;
    private final Provider<ISchedulerProvider> schedulersProvider;

    public SignInFragmentModule_ProvideViewModelFactory(
            final SignInFragmentModule module,
            final Provider<SignInFragment> fragmentProvider,
            final Provider<IScopesProvider> scopesProvider,
            final Provider<ISessionController> sessionControllerProvider,
            final Provider<ISchedulerProvider> schedulersProvider
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.scopesProvider = scopesProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * All four providers are queried on every call, in parameter order, before the module method
     * runs.
     */
    @Override
    public ISignInViewModel get() {
        return proxyProvideViewModel(
                this.module,
                this.fragmentProvider.get(),
                this.scopesProvider.get(),
                this.sessionControllerProvider.get(),
                this.schedulersProvider.get()
        );
    }

    /**
     * Same as the constructor. The module is stored as is and is not checked for null until get()
     * calls a method on it.
     */
    public static SignInFragmentModule_ProvideViewModelFactory create(
            final SignInFragmentModule module,
            final Provider<SignInFragment> fragmentProvider,
            final Provider<IScopesProvider> scopesProvider,
            final Provider<ISessionController> sessionControllerProvider,
            final Provider<ISchedulerProvider> schedulersProvider
    ) {
        return new SignInFragmentModule_ProvideViewModelFactory(
                module,
                fragmentProvider,
                scopesProvider,
                sessionControllerProvider,
                schedulersProvider
        );
    }

    /**
     * Static, so the module method can be called without a factory. Preconditions.checkNotNull
     * throws NullPointerException with the quoted message when provideViewModel returns null, so
     * callers never receive a null view model.
     */
    public static ISignInViewModel proxyProvideViewModel(
            final SignInFragmentModule instance,
            final SignInFragment fragment,
            final IScopesProvider scopesProvider,
            final ISessionController sessionController,
            final ISchedulerProvider schedulersProvider
    ) {
        return Preconditions.checkNotNull(
                instance.provideViewModel(fragment, scopesProvider, sessionController, schedulersProvider),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
