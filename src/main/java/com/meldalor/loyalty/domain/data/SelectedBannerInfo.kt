/*
 * Identifies the selected banner as either a loyalty promo or an info banner, each by its string
 * id.
 */
package com.meldalor.loyalty.domain.data

sealed class SelectedBannerInfo {

    data class LoyaltyBanner(val promoId: String): SelectedBannerInfo()

    data class InfoBanner(val id: String): SelectedBannerInfo()
}
