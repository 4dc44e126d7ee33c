/*
 * Builds the application-wide IBetController from four FonProvider handles plus context, locale
 * and the user controller.
 */
package com.meldalor.di.module

import android.content.Context

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.controller.impl.BetController
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Singleton

@Module
class BetControllerModule {
    /**
     * Singleton, so the handles are fetched and the controller built once for the whole component.
     */
    @Singleton
    @Provides
    fun provideBetController(
            context: Context,
            locale: Locale,
            provider: FonProvider,
            userController: IUserController
    ): IBetController {
        val freeBetsHandle = provider.features().freeBets()
        val couponSellHandle = provider.features().couponSell()
        val betHandle = provider.bet()
        val superexpressHandle = provider.superexpress()
        // The constructor takes the handles in a different order from the one they are fetched in:
        // bet, superexpress, free bets, coupon sell.
        return BetController(context, locale, betHandle, superexpressHandle, freeBetsHandle, couponSellHandle,
                userController)
    }
}
