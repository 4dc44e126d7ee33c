/*
 * Supplies IAuthProvider as an AuthProvider wrapping FonProvider's auth handle, rebuilt on each
 * injection because the method is unscoped.
 */
package com.meldalor.di.module

import com.meldalor.data.provider.contract.IAuthProvider
import com.meldalor.data.provider.impl.AuthProvider
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

@Module
class AuthProviderModule {
    @Provides
    fun provideAuth(provider: FonProvider): IAuthProvider = AuthProvider(provider.auth())
}
