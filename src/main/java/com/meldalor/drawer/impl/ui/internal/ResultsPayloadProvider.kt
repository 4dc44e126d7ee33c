package com.meldalor.drawer.impl.ui.internal

import com.meldalor.core.commons.payload.ResultsPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Результаты".
 */
internal object ResultsPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new ResultsPayload with default arguments and no parameters.
     */
    override fun invoke(): BaseScreenPayload = ResultsPayload()
}
