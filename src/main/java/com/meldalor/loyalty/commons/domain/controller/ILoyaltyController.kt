/*
 * Declares the loyalty operations other classes depend on: continuous Observable streams of
 * entities, DTOs, progresses and action info; one-shot Singles for the current progresses and for
 * a promo's progress banner frames; and commands that run a promo action, returning a
 * FallibleInstance result, or mark a notice as read as a Completable. requestOnce and
 * acceptTrackingEnabled return nothing, so callers cannot observe their completion directly.
 */
package com.meldalor.loyalty.commons.domain.controller

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.loyalty.api.domain.data.LoyaltyActionResult
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.domain.data.LoyaltyAction
import com.meldalor.loyalty.commons.domain.data.LoyaltyActionInfo
import com.meldalor.loyalty.commons.domain.data.LoyaltyDTO
import com.meldalor.loyalty.commons.network.dto.ProgressBannerFrameDTO
import com.meldalor.loyalty.commons.network.query.ProgressesResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ILoyaltyController {
    val loyaltyEntitiesStream: Observable<List<LoyaltyEntity>>
    val loyaltyDTOsStream: Observable<List<LoyaltyDTO>>
    val progressesStream: Observable<ProgressesResponse>

    fun getProgressBannerFrames(promoId: String): Single<List<ProgressBannerFrameDTO>>

    fun executeActionCommand(promoId: String, action: LoyaltyAction): Single<FallibleInstance<LoyaltyActionResult>>
    fun markAsRead(noticeId: String): Completable

    val rxActionInfoList: Observable<List<LoyaltyActionInfo>>

    val progresses: Single<ProgressesResponse>

    fun requestOnce()
    fun acceptTrackingEnabled(isEnabled: Boolean)
}
