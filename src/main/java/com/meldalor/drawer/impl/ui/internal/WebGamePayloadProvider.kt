/*
 * Wraps one web game as a navigation target: each call builds a payload that identifies the game
 * only by its alias.
 */
package com.meldalor.drawer.impl.ui.internal

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.webgames.api.domain.data.WebGame
import com.meldalor.webgames.api.ui.data.WebGamesPayload

internal class WebGamePayloadProvider(
    private val game: WebGame,
) : () -> BaseScreenPayload {

    override fun invoke(): BaseScreenPayload {
        return WebGamesPayload.ByAlias(alias = game.alias)
    }
}
