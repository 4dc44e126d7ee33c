/*
 * Dagger module that supplies ViewModelScopes built from the injected dispatchers provider. The
 * provider method sits in a companion object because the module is an interface.
 */
package com.solrerix.ui.core.mvvm.di

import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.ui.core.mvvm.ViewModelScopes
import dagger.Provides

@dagger.Module
interface Module {
    companion object {

        @Provides
        fun provideViewModelScopes(
            dispatchersProvider: IDispatchersProvider,
        ): ViewModelScopes {
            // The method has no scope annotation, so each injection builds a fresh instance.
            return ViewModelScopes(
                dispatchersProvider = dispatchersProvider,
            )
        }
    }
}
