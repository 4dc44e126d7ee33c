/*
 * Loads the progress banner frames of one promo from the loyalty data source as a single list.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.loyalty.commons.network.ILoyaltyDataSource
import com.meldalor.loyalty.commons.network.dto.ProgressBannerFrameDTO
import io.reactivex.Single

internal object LoyaltyControllerProgressesUtil
{
    fun getProgressBannerFrames(loyaltyDataSource: ILoyaltyDataSource, promoId: String): Single<List<ProgressBannerFrameDTO>>
    {
        return loyaltyDataSource.progressViewInfo(promoId)
                .map { it.progressBannerFrames }
                .onErrorReturnItem(emptyList())
    }
}
