/*
 * Immutable profile settings value with data-class equality and copy; the three scalar fields are
 * nullable, the three sets are not.
 */
package com.meldalor.core.profile.api.domain.data

data class SystemSettings(
    val eventListViewType: Int?,
    val clearCouponAfterBet: Boolean?,
    val useLastStakeAsDefault: Boolean?,
    val favoriteDisciplines: Set<String>,
    val hiddenBanners: Set<String>,
    val loyaltyHiddenNoticeIds: Set<String>
)
