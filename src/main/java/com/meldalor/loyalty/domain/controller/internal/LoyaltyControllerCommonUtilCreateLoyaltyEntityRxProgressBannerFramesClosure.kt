/*
 * Maps each Long that reaches it to a new Single that loads the progress banner frames for the
 * captured handle and the promo ID from the DTO.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.loyalty.domain.data.LoyaltyDTO
import com.meldalor.sdk.LoyaltyHandle
import com.meldalor.sdk.features.loyalty.model.ProgressBannerFrameDTO
import io.reactivex.Single
import io.reactivex.functions.Function

internal class LoyaltyControllerCommonUtilCreateLoyaltyEntityRxProgressBannerFramesClosure(
    protected val handle: LoyaltyHandle,
    protected val dto: LoyaltyDTO,
) : Function<Long, Single<List<ProgressBannerFrameDTO>>> {
    /**
     * The result depends only on handle and dto.promoId, so every incoming value leads to the same
     * frame lookup.
     */
    override fun apply(
        total: Long,
    ): Single<List<ProgressBannerFrameDTO>> =
        LoyaltyControllerProgressesUtil.getProgressBannerFrames(handle, dto.promoId)
}
