/*
 * Provides two singleton CustomerSupportHandle instances, told apart by @Named qualifiers; each is
 * fetched from FonProvider with the same string as its qualifier.
 */
package com.meldalor.di.module

import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class CustomerSupportHandleModule {

    @Provides
    @Singleton
    @Named("general")
    fun provideGeneralHandle(fonProvider: FonProvider): CustomerSupportHandle =
        fonProvider.customerSupport("general")

    @Provides
    @Singleton
    @Named("withdraw")
    fun provideWithdrawalHandle(fonProvider: FonProvider): CustomerSupportHandle =
        fonProvider.customerSupport("withdraw")
}
