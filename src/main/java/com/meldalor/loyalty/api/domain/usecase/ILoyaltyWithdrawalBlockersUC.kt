/*
 * Declares the withdrawal-blocker operations: toggling tracking, a one-shot request, and a stream
 * of blockers. Leaving a promo delivers its outcome once, as a FallibleInstance wrapping a
 * LoyaltyActionResult.
 */
package com.meldalor.loyalty.api.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.loyalty.api.domain.data.LoyaltyActionResult
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity

import io.reactivex.Observable
import io.reactivex.Single

interface ILoyaltyWithdrawalBlockersUC {

    fun acceptWithdrawalBlockersTrackingEnabled(isEnabled: Boolean)

    fun requestOnce()

    fun getRxWithdrawalBlockers(): Observable<List<LoyaltyEntity.WithdrawalBlocker>>

    fun leavePromo(promoId: String): Single<FallibleInstance<LoyaltyActionResult>>

}
