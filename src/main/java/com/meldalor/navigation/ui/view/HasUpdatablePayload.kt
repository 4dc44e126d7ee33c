package com.meldalor.navigation.ui.view

import com.meldalor.core.ui.data.BaseScreenPayload

/**
 * Маркер на обработчика новых параметров экрана
 */
interface HasUpdatablePayload {
    /**
     * Обработчик новых параметров экрана
     */
    fun handleNewPayload(payload: BaseScreenPayload)
}
