package com.meldalor.data.controller

import io.reactivex.functions.Action

/**
 * Обработчик окончания обработки изменений профиля пользователя
 *
 */
internal object ControllersCoordinatorSubscribeToProfileUpdatesClosure2 : Action {

    /**
     * Completion needs no handling.
     */
    override fun run() {
        //do nothing
    }
}
