/*
 * Defines the stored settings as a closed set of serializable types, each bound to the key of one
 * entry in ISettingsController.Settings. The key is passed up to the base class and serves as the
 * cache compare field. Each subtype's companion default() builds the value to use when nothing is
 * stored, and only TopEventsVisibility takes it from DefaultSettings.
 */
package com.meldalor.data.dto

import com.meldalor.DefaultSettings
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.storage.contract.ICachable
import java.io.Serializable

sealed class AbstractSettingDTO(val key: String) : Serializable, ICachable {
    /**
     * The key, not the boolean flag, is what is returned for comparison, so two instances of one
     * setting type share a compare value.
     */
    override fun provideCompareField() = key

    class TopEventsVisibility(
            var shouldShow: Boolean
    ) : AbstractSettingDTO(ISettingsController.Settings.TOP_EVENTS_VISIBILITY.key) {
        companion object {
            fun default(): TopEventsVisibility = TopEventsVisibility(DefaultSettings.shouldShowTopEvents)
        }
    }

    class DowngradeAcknowledgeSettings(
            val userAcknowledged: Boolean
    ) : AbstractSettingDTO(ISettingsController.Settings.DOWNGRADE_ACKNOWLEDGE.key) {
        companion object {
            fun default(): DowngradeAcknowledgeSettings = DowngradeAcknowledgeSettings(false)
        }
    }

    class GDPRSetting(
            val userAccepted: Boolean
    ) : AbstractSettingDTO(ISettingsController.Settings.GDPR.key) {
        companion object {
            fun default(): GDPRSetting = GDPRSetting(false)
        }
    }
}
