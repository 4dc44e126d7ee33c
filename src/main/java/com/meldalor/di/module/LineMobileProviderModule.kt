/*
 * Binds ILineMobileProvider to LineMobileNetworkProvider. It wraps the injected FonProvider in a
 * LineMobileHandle and adds DateFormatFactory. Both repository modules take this binding as their
 * provider.
 */
package com.meldalor.di.module

import com.meldalor.sdk.LineMobileHandle
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.provider.impl.LineMobileNetworkProvider
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides

@Module
class LineMobileProviderModule {
    @Provides
    fun provideLineProvider(provider: FonProvider, dateFormatFactory: DateFormatFactory) : ILineMobileProvider =
            LineMobileNetworkProvider(LineMobileHandle(provider), dateFormatFactory)
}
