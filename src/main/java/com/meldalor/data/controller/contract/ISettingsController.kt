/*
 * Contract for app settings. Most settings are exposed through an ObservableAccessor typed by
 * their own DTO or settings class. Bet-sell approval is the exception: it is a plain Boolean, and
 * approveSell sits alongside it.
 */
package com.meldalor.data.controller.contract

import com.meldalor.data.ObservableAccessor
import com.meldalor.data.dto.AbstractSettingDTO
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.sdk.bet.BetChangeSettings

interface ISettingsController {

    /**
     * Each constant carries the string key of one setting, matching the GDPR,
     * downgrade-acknowledge and top-events accessors below.
     */
    enum class Settings(val key: String) {
        GDPR("gdpr_approved"),
        DOWNGRADE_ACKNOWLEDGE("downgrade_acknowledged"),
        TOP_EVENTS_VISIBILITY("top_visibility")
    }

    val isBetSellApproved: Boolean

    val showGDPR: ObservableAccessor<AbstractSettingDTO.GDPRSetting>

    val showTopEvents: ObservableAccessor<AbstractSettingDTO.TopEventsVisibility>

    val downgradeAcknowledge: ObservableAccessor<AbstractSettingDTO.DowngradeAcknowledgeSettings>

    val betChangeSettings: ObservableAccessor<BetChangeSettings>

    val betSellSettings: ObservableAccessor<BetSellSettingDTO>

    val favoriteBetsSettings: ObservableAccessor<FavoriteBetsSettings>

    /**
     * Unlike the other settings, subcategory visibility is requested per discipline, so each
     * disciplineId gets its own accessor.
     */
    fun subcategoryVisibilitySettings(disciplineId: Int): ObservableAccessor<SubcategoryFilterSettings>

    fun approveSell()
}
