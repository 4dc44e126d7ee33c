/*
 * Builds request bodies for system profile settings, carrying a flat key-to-value map alongside
 * the client id, fsid and device info. Two companion factories fill the map: one takes the two
 * coupon-related flags from bet settings, and the other takes a whole SystemSettings object. A
 * caller builds a map with a factory and passes it to the constructor.
 */
package com.meldalor.core.profile.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.data.SystemSettings
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.core.session.api.network.request.BaseRequestBody

class UpdateClientProfileSystemSettingsRequest(
        clientId: Long,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        val values: Map<String, Any?>
) : BaseRequestBody(clientId, fsid, deviceInfo) {

    companion object {
        private const val KEY_EVENT_LIST_VIEW_TYPE = "eventListViewType"
        private const val KEY_CLEAR_COUPON_AFTER_BET = "clearCouponAfterBet"
        private const val KEY_USE_LAST_STAKE_AS_DEFAULT = "useLastStakeAsDefault"
        private const val KEY_FAVORITE_SPORTS = "favoriteSports"
        private const val KEY_HIDDEN_BANNERS = "hiddenBanners"

        fun createValuesFromBetChangeSettings(betSettings: BetSettings): Map<String, Any?> = hashMapOf<String, Any?>()
                .apply {
                    // Only these two keys are set, so this map has no view type, favorites or
                    // banners entries.
                    put(KEY_CLEAR_COUPON_AFTER_BET, betSettings.clearCouponAfterBet)
                    put(KEY_USE_LAST_STAKE_AS_DEFAULT, betSettings.useLastStakeAsDefault)
                }

        fun createValuesFromSystemSettings(systemSettings: SystemSettings): Map<String, Any?> = hashMapOf<String, Any?>()
                .apply {
                    val eventListViewType = systemSettings.eventListViewType
                    val clearCouponAfterBet = systemSettings.clearCouponAfterBet
                    val useLastStakeAsDefault = systemSettings.useLastStakeAsDefault
                    // Null scalar settings are left out of the map instead of being put as null
                    // values.
                    if (eventListViewType != null) {
                        put(KEY_EVENT_LIST_VIEW_TYPE, eventListViewType)
                    }
                    if (clearCouponAfterBet != null) {
                        put(KEY_CLEAR_COUPON_AFTER_BET, clearCouponAfterBet)
                    }
                    if (useLastStakeAsDefault != null) {
                        put(KEY_USE_LAST_STAKE_AS_DEFAULT, useLastStakeAsDefault)
                    }
                    // The favorites and banners sets are always put, and favorites go under
                    // "favoriteSports", the key SystemSettingsDTO reads them from.
                    put(KEY_FAVORITE_SPORTS, systemSettings.favoriteDisciplines)
                    put(KEY_HIDDEN_BANNERS, systemSettings.hiddenBanners)
                }
    }
}
