/*
 * Builds a fresh DefaultObservableAccessor for the GDPR setting on each call, from two helper
 * objects that both receive this closure and, through it, the controller.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.DefaultObservableAccessor
import com.meldalor.data.dto.AbstractSettingDTO

internal class SettingsControllerShowGDPRClosure2(val controller: SettingsController) :
    () -> DefaultObservableAccessor<AbstractSettingDTO.GDPRSetting> {
    override fun invoke() = DefaultObservableAccessor<AbstractSettingDTO.GDPRSetting>(
        SettingsControllerShowGDPRClosure2x1(this),
        SettingsControllerShowGDPRClosure2x2(this)
    )
}
