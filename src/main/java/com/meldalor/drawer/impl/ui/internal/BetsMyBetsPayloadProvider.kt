package com.meldalor.drawer.impl.ui.internal

import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Мои ставки"
 */
internal object BetsMyBetsPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new MyBetsPayload with default arguments, so the screen opens in its
     * default state.
     */
    override fun invoke(): BaseScreenPayload = MyBetsPayload()
}
