package com.meldalor.navigation.android

/**
 * Подавляет все действия при уходе пользователя с текущего экрана
 */
interface IUserLeaveActionsSuppressor {

    /**
     * After this call no leave actions run for the current screen.
     */
    fun suppressUserLeaveActions()
}
