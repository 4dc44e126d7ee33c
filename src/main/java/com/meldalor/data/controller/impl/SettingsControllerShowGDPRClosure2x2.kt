/*
 * Setter half of the GDPR accessor, writing the given GDPRSetting to the controller's
 * settingsStorage via updateItem.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.dto.AbstractSettingDTO.GDPRSetting

internal class SettingsControllerShowGDPRClosure2x2(
    private val closure: SettingsControllerShowGDPRClosure2
) : (GDPRSetting) -> Unit {

    override fun invoke(data: GDPRSetting) {
        closure.controller.settingsStorage.updateItem(data)
    }
}
