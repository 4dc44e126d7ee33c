/*
 * Requests progress view info for a promo from the given LoyaltyHandle and narrows the response to
 * its list of progress banner frames.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.sdk.LoyaltyHandle
import com.meldalor.sdk.features.loyalty.model.ProgressBannerFrameDTO
import io.reactivex.Single

/**
 * Holds no state, so calls need no particular order.
 */
object LoyaltyControllerProgressesUtil {

    /**
     * Загружает кадры баннера прогресса для промо [promoId].
     */
    fun getProgressBannerFrames(handle: LoyaltyHandle, promoId: String): Single<List<ProgressBannerFrameDTO>> =
        handle
            .progressViewInfo(promoId)
            .map { progressViewInfoResponse ->
                progressViewInfoResponse.progressBannerFrames
            }
}
