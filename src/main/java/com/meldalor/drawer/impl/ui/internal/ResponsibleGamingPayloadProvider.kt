package com.meldalor.drawer.impl.ui.internal

import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Ответственная игра".
 */
internal object ResponsibleGamingPayloadProvider : () -> BaseScreenPayload {

    /**
     * Each call builds a new ResponsibleGamingPayload with default arguments and no parameters
     * taken from the drawer.
     */
    override fun invoke(): BaseScreenPayload = ResponsibleGamingPayload()
}
