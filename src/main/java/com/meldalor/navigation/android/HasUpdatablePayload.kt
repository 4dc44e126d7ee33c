package com.meldalor.navigation.android

import com.meldalor.navigation.android.screen.BaseScreenPayload

/**
 * Обработка нового [BaseScreenPayload], пришедшего в уже открытый экран
 */
interface HasUpdatablePayload {

    /**
     * Called instead of recreating the screen when a payload arrives for an already open screen.
     */
    fun handleNewPayload(payload: BaseScreenPayload)
}
