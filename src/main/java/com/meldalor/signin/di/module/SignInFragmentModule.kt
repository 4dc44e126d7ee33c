/*
 * Supplies the sign-in screen's view model by taking it from the fragment's ViewModel store, which
 * builds one SignInViewModel through a factory and hands back that same instance on later requests
 * while the store lives.
 */
package com.meldalor.signin.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.signin.SignInConfig
import com.meldalor.signin.ui.view.SignInFragment
import com.meldalor.signin.ui.viewmodel.ISignInViewModel
import com.meldalor.signin.ui.viewmodel.SignInViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SignInFragmentModule {
    @Provides
    fun provideViewModel(
        fragment: SignInFragment,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        sessionController: ISessionController,
        schedulersProvider: ISchedulerProvider
    ): ISignInViewModel = ViewModelProviders
        .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(SignInViewModel::class.java) {
            // Runs only when the fragment's store has no SignInViewModel yet, so dependencies
            // passed on later injections are ignored in favour of the stored instance.
            SignInViewModel(sessionController, scopesProvider, schedulersProvider, SignInConfig.availableAuthTypes)
        }))
        .get(SignInViewModel::class.java)
}
