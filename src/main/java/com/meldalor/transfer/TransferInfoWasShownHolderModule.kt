/*
 * Provides a Singleton-scoped TransferInfoWasShownHolder through Dagger, so all injections in that
 * component share one flag.
 */
package com.meldalor.transfer

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TransferInfoWasShownHolderModule {

    @Provides
    @Singleton
    fun provideTransferInfoWasShownHolder() = TransferInfoWasShownHolder()
}
