package com.meldalor.drawer.impl.ui.internal

import com.meldalor.lottery.api.ui.data.WebLotteryPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану веб-лотереи.
 */
internal object WebLotteryPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new WebLotteryPayload with default arguments and no parameters.
     */
    override fun invoke(): BaseScreenPayload = WebLotteryPayload()
}
