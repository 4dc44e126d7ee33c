/*
 * Binds ISuperexpressProvider to a network implementation that talks through a SuperexpressHandle
 * wrapping the injected FonProvider. Because it is unscoped, every request builds a new handle and
 * provider.
 */
package com.meldalor.di.module

import com.meldalor.sdk.SuperexpressHandle
import com.meldalor.data.provider.contract.ISuperexpressProvider
import com.meldalor.data.provider.impl.SuperexpressNetworkProvider
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

@Module
class SuperexpressProviderModule {
    @Provides
    fun provideSuperexpressProvider(provider: FonProvider): ISuperexpressProvider =
        SuperexpressNetworkProvider(SuperexpressHandle(provider))
}
