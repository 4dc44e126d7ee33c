/*
 * Builds the application-wide bet controller. The provider wraps the same FonProvider in four SDK
 * handles and passes them to BetController together with context, locale and the profile watcher.
 * The @Singleton scope means the handles are created once per component.
 */
package com.meldalor.betting.di.module

import android.content.Context

import com.meldalor.betting.domain.controller.BetController
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.sdk.BetHandle
import com.meldalor.sdk.BonusBetsHandle
import com.meldalor.sdk.CouponSellHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SuperexpressHandle

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Singleton

@Module
class BetControllerModule {

    @Provides
    @Singleton
    fun provideBetController(
        context: Context,
        locale: Locale,
        provider: FonProvider,
        profileWatcher: IProfileController.Watcher
    ): IBetController {
        val bonusBetsHandle = BonusBetsHandle(provider)
        val couponSellHandle = CouponSellHandle(provider)
        val betHandle = BetHandle(provider)
        val superexpressHandle = SuperexpressHandle(provider)
        // BetController is called positionally, so order matters: bet, superexpress, bonus bets,
        // then coupon sell handle, which differs from the creation order above.
        return BetController(
            context,
            locale,
            betHandle,
            superexpressHandle,
            bonusBetsHandle,
            couponSellHandle,
            profileWatcher
        )
    }
}
