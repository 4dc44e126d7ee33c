/*
 * Loads the welcome banner frames of one promo from the loyalty data source as a single list.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.loyalty.commons.network.ILoyaltyDataSource
import com.meldalor.loyalty.commons.network.dto.WelcomeBannerFrameDTO
import io.reactivex.Single

internal object LoyaltyControllerInvitationsUtil
{
    fun getWelcomeBannerFrames(loyaltyDataSource: ILoyaltyDataSource, promoId: String): Single<List<WelcomeBannerFrameDTO>>
    {
        return loyaltyDataSource.welcomeViewInfo(promoId)
                .map { it.welcomeBannerFrames }
                .onErrorReturnItem(emptyList())
    }
}
