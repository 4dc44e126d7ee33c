package com.meldalor.drawer.impl.ui.internal

import com.meldalor.core.commons.payload.ClubsPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "клубы".
 */
internal object ClubsPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new ClubsPayload with default arguments and no parameters.
     */
    override fun invoke(): BaseScreenPayload = ClubsPayload()
}
