package com.meldalor.drawer.impl.ui.internal

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.settings.api.ui.data.SettingsPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "настроек".
 */
internal object SettingsPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new SettingsPayload with default arguments and no parameters.
     */
    override fun invoke(): BaseScreenPayload = SettingsPayload()
}
