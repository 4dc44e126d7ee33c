package com.meldalor.drawer.impl.ui.internal

import com.meldalor.feature.feedback.api.ui.FeedbackPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Обратная связь".
 */
internal object FeedbackPayloadProvider : () -> BaseScreenPayload {

    /**
     * Each call builds a new FeedbackPayload with default arguments and no parameters taken from
     * the drawer.
     */
    override operator fun invoke(): BaseScreenPayload = FeedbackPayload()
}
