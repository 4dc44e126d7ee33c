package com.meldalor.data.controller.impl

import com.meldalor.data.dto.AbstractSettingDTO.GDPRSetting

// Reads the stored GDPR setting, falling back to the default one.
internal class SettingsControllerShowGDPRClosure2x1(
    private val closure: SettingsControllerShowGDPRClosure2
) : () -> GDPRSetting {

    /**
     * Other setting types share this storage, so only the first GDPRSetting is taken; none stored
     * gives the default.
     */
    override fun invoke(): GDPRSetting {
        return closure.controller.settingsStorage.readAll().filterIsInstance<GDPRSetting>().firstOrNull()
                ?: GDPRSetting.default()
    }
}
