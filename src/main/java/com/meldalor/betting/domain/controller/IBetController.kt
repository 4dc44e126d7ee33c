/*
 * Declares the betting operations. Placing and selling stream their progress as Flowable status
 * sequences, while slip info, stake limits and bonus bets each return a single Resource-wrapped
 * result.
 */
package com.meldalor.betting.domain.controller

import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.free_bets.model.BonusBetsData
import com.meldalor.sdk.slip_info.response.BetSlipInfoResponse
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon

import io.reactivex.Flowable
import io.reactivex.Single

import java.io.Serializable

interface IBetController: Serializable {

    fun place(coupon: Coupon): Flowable<BetPlaceStatus>
    fun placeSuperExpress(coupon: SuperexpressCoupon): Flowable<BetPlaceStatus>
    /**
     * The marker, price and change option identify the bet being sold, and each BetSellStatus
     * emitted carries them.
     */
    fun sell(marker: Long, price: Double, change: BetSellChangeOption): Flowable<BetSellStatus>

    fun betSlipInfo(coupon: Coupon): Single<Resource<BetSlipInfoResponse>>

    fun stakeLimits(coupon: Coupon): Single<Resource<LimitsVO>>

    fun bonusBets(): Single<Resource<BonusBetsData>>
}
