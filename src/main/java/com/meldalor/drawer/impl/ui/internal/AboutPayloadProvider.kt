package com.meldalor.drawer.impl.ui.internal

import com.solrerix.ui.about.api.AboutPayloadV2
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "О нас".
 */
internal object AboutPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new AboutPayloadV2 with default arguments and no parameters.
     */
    override fun invoke(): BaseScreenPayload = AboutPayloadV2()
}
