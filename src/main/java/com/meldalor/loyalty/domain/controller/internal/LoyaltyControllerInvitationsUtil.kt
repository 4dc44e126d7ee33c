/*
 * Requests welcome view info for a promo from the given LoyaltyHandle and narrows the response to
 * its list of welcome banner frames.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.sdk.LoyaltyHandle
import com.meldalor.sdk.features.loyalty.model.WelcomeBannerFrameDTO
import io.reactivex.Single

/**
 * Holds no state, so calls need no particular order.
 */
object LoyaltyControllerInvitationsUtil {

    /**
     * Загружает кадры welcome-баннера для промо [promoId].
     */
    fun getWelcomeBannerFrames(handle: LoyaltyHandle, promoId: String): Single<List<WelcomeBannerFrameDTO>> =
        handle
            .welcomeViewInfo(promoId)
            .map { welcomeViewInfoResponse ->
                welcomeViewInfoResponse.welcomeBannerFrames
            }
}
