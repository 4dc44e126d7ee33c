package com.meldalor.navigation.api.screen.config

import com.meldalor.navigation.api.screen.properties.ScreenRole

/**
 * Each subclass sets a default role, Primary for Root and Forward and Modal for ForwardModal, so
 * callers usually give no role.
 */
sealed class ScreenChainConfig(
    val role: ScreenRole
) {

    /**
     * Переводит в рут фрейм, в котором добавляет экран.
     * *Сбрасывает* Back Stack указанного в [ScreenRole] фрейма.
     *
     * @param role Дефолтан [ScreenRole.Primary].
     */
    class Root(role: ScreenRole = ScreenRole.Primary()) : ScreenChainConfig(role)

    /**
     * Добавляет в Back Stack указанного в [ScreenRole] фрейма.
     *
     * @param role Дефолтан [ScreenRole.Primary].
     */
    class Forward(role: ScreenRole = ScreenRole.Primary()) : ScreenChainConfig(role)

    /**
     * Добавляет в Back Stack указанного в [ScreenRole] фрейма.
     * *Не трогает* цепочку экранов, только показывает модалку.
     *
     * @param role Дефолтан [ScreenRole.Modal].
     */
    class ForwardModal(role: ScreenRole = ScreenRole.Modal()) : ScreenChainConfig(role)

}
