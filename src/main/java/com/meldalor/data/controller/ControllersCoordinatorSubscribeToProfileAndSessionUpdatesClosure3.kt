package com.meldalor.data.controller

import io.reactivex.functions.Action

/**
 * Обработчик окончания обработки профиля и сессии
 *
 */
internal object ControllersCoordinatorSubscribeToProfileAndSessionUpdatesClosure3 : Action {

    /**
     * Completion needs no handling.
     */
    override fun run() {
        //do nothing
    }
}
