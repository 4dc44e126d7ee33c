package com.meldalor.drawer.impl.ui.internal

import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Центр помощи".
 */
internal object HelpCenterPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new HelpCenterPayload with default arguments and no parameters.
     */
    override fun invoke(): BaseScreenPayload = HelpCenterPayload()
}
