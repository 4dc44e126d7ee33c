/*
 * Assembles a single Utility from FonProvider and the deposit and line-mobile handles; other
 * modules draw the currency converter and discipline info from it.
 */
package com.meldalor.core.di.module

import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.sdk.Utility

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UtilityModule {

    @Provides
    @Singleton
    fun provideUtility(fonProvider: FonProvider, depositHandle: DepositHandle, lineMobileHandle: LineMobileHandle): Utility =
            Utility(fonProvider, depositHandle, lineMobileHandle)
}
