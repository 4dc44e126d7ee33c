/*
 * Dagger module that provides two singleton CustomerSupportHandle instances over the same
 * FonProvider. The @Named qualifiers "general" and "withdraw" tell them apart, so each injection
 * site must carry the matching qualifier.
 */
package com.meldalor.core.di.module.handle

import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
class CustomerSupportHandleModule {

    /**
     * The third argument is 31 days in seconds: 31 × 86,400 = 2,678,400. Both bindings pass this
     * same value and differ only in their name string.
     */
    @Provides
    @Singleton
    @Named("general")
    fun provideGeneralHandle(fonProvider: FonProvider): CustomerSupportHandle = CustomerSupportHandle(
        fonProvider,
        "general",
        TimeUnit.SECONDS.convert(31L, TimeUnit.DAYS)
    )

    @Provides
    @Singleton
    @Named("withdraw")
    fun provideWithdrawalHandle(fonProvider: FonProvider): CustomerSupportHandle = CustomerSupportHandle(
        fonProvider,
        "withdraw",
        TimeUnit.SECONDS.convert(31L, TimeUnit.DAYS)
    )
}
