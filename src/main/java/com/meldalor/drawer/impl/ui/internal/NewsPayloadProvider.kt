package com.meldalor.drawer.impl.ui.internal

import com.meldalor.feature.news.api.ui.NewsPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Новости".
 */
internal object NewsPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new NewsPayload with default arguments and no parameters.
     */
    override fun invoke(): BaseScreenPayload = NewsPayload()
}
