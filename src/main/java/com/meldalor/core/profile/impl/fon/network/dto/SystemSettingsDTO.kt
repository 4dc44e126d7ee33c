/*
 * Holds a profile's system settings as parsed by Gson, with favoriteDisciplines read from the
 * "favoriteSports" key.
 */
package com.meldalor.core.profile.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

data class SystemSettingsDTO(
        val eventListViewType: Int?,
        val clearCouponAfterBet: Boolean?,
        val useLastStakeAsDefault: Boolean?,
        @SerializedName("favoriteSports")
        val favoriteDisciplines: Set<String>,
        val hiddenBanners: Set<String>
)
