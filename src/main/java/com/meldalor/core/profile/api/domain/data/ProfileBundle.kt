/*
 * Groups the profile and all four settings types into one value, which IProfileController's
 * Updater yields.
 */
package com.meldalor.core.profile.api.domain.data

import com.meldalor.core.quotes.api.domain.BetSettings

data class ProfileBundle(
    val userProfile: UserProfile,
    val betSettings: BetSettings,
    val marketingSettings: MarketingSettings,
    val systemSettings: SystemSettings,
    val paymentFavoriteSumsSettings: PaymentFavoriteSumsSettings
)
