/*
 * Declares the remote writes for client profile settings. Each returns one reactive response typed
 * by the settings group it changes: common, bet, marketing or system. Favorite sums, hiding bet
 * profit, hidden loyalty notices and session lifetime all return the common-settings response.
 */
package com.meldalor.core.profile.impl.fon.network

import com.meldalor.core.profile.impl.fon.network.dto.MarketingSettingsDTO
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientBetSettingsResponse
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileCommonSettingsResponse
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileMarketingSettingsResponse
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileSystemSettingsResponse
import com.meldalor.core.quotes.api.domain.BetSettings
import io.reactivex.Single

interface IProfileSettingsDataSource {
    /**
     * Deposit and withdrawal sums go in one call, so changing one list means passing the other as
     * well.
     */
    fun updateFavoritePaymentSums(
        depositSums: List<Long>,
        withdrawalSums: List<Long>
    ): Single<UpdateClientProfileCommonSettingsResponse>

    fun updateHideBetsProfit(hideBetsProfit: Boolean): Single<UpdateClientProfileCommonSettingsResponse>

    fun updateLoyaltyHiddenNoticeIds(loyaltyHiddenNoticeIds: String): Single<UpdateClientProfileCommonSettingsResponse>

    fun updateBetSettings(betSettings: BetSettings): Single<UpdateClientBetSettingsResponse>

    fun updateMarketingSettings(settings: MarketingSettingsDTO): Single<UpdateClientProfileMarketingSettingsResponse>

    fun updateSystemSettings(values: Map<String, Any?>): Single<UpdateClientProfileSystemSettingsResponse>

    fun updateSessionLifetime(sessionLifetimeMillis: Long?): Single<UpdateClientProfileCommonSettingsResponse>
}
