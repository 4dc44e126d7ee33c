/*
 * Contract for reading and saving the coupon sell-change choice; writes signal only completion.
 */
package com.meldalor.betting.domain.provider

import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import io.reactivex.Completable
import io.reactivex.Single

interface ICouponSellPreferencesProvider {

    fun getSellChange(): Single<BetSellChangeOption>

    fun updateSellChange(change: BetSellChangeOption): Completable
}
