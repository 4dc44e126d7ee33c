/*
 * Supplies a new DefaultObservableAccessor for the top-events visibility setting on each invoke,
 * pairing a reader and a writer that both go through the controller's settings storage.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.DefaultObservableAccessor
import com.meldalor.data.dto.AbstractSettingDTO

internal class SettingsControllerShowTopEventsClosure2(private val controller: SettingsController) :
    () -> DefaultObservableAccessor<AbstractSettingDTO.TopEventsVisibility> {
    override fun invoke() = DefaultObservableAccessor<AbstractSettingDTO.TopEventsVisibility>(
        {
            // Reads every stored setting and keeps the first TopEventsVisibility; when none is
            // stored, a default instance is returned instead of null, so readers always get a
            // value.
            controller.settingsStorage.readAll()
                .filterIsInstance<AbstractSettingDTO.TopEventsVisibility>()
                .firstOrNull()
                ?: AbstractSettingDTO.TopEventsVisibility.default()
        },
        { data: AbstractSettingDTO.TopEventsVisibility ->
            controller.settingsStorage.updateItem(data)
        }
    )
}
