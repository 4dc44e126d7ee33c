package com.meldalor.navigation.api

/**
 * Интерфейс для отключения действий пользователя при уходе с экрана.
 */
interface IUserLeaveActionsSuppressor {

    fun suppressUserLeaveActions()
}
