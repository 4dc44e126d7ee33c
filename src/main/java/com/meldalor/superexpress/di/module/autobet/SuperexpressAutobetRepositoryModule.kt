/*
 * Supplies the autobet repository by wrapping the SDK FonProvider in an AutobetHandle and passing
 * the date format factory along with it.
 */
package com.meldalor.superexpress.di.module.autobet

import com.meldalor.core.di.PerFragment
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SuperexpressHandle
import com.meldalor.superexpress.domain.autobet.repository.ISuperexpressAutobetRepository2
import com.meldalor.superexpress.domain.autobet.repository.SuperexpressAutobetRepository2

import dagger.Module
import dagger.Provides

@Module
class SuperexpressAutobetRepositoryModule {

    @PerFragment
    @Provides
    fun provideAutobetRepository(
        provider: FonProvider,
        dateFormatFactory: DateFormatFactory
    ): ISuperexpressAutobetRepository2 =
        SuperexpressAutobetRepository2(SuperexpressHandle.AutobetHandle(provider), dateFormatFactory)
}
