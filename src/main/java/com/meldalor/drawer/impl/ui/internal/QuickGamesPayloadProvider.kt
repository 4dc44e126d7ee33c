/*
 * Picks which quick games screen the drawer opens, based on the native lobby flag in app features.
 */
package com.meldalor.drawer.impl.ui.internal

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Быстрые игры".
 *
 * @property appFeatures Получает список доступных функций приложения.
 */
internal class QuickGamesPayloadProvider(private val appFeatures: IAppFeatures) :
    () -> BaseScreenPayload {

    /**
     * Both branches open the LOBBY type and differ only in payload class. The flag is read at each
     * call, not at construction.
     */
    override fun invoke(): BaseScreenPayload = when {
        appFeatures.quickGames.isNativeLobbyEnabled -> QuickGamesNativeLobbyPayload(QuickGamesType.LOBBY)
        else -> QuickGamesPayload(QuickGamesType.LOBBY)
    }
}
