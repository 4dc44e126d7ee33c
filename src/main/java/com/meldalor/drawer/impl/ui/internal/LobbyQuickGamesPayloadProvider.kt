/*
 * Picks which quick-games lobby screen to open, choosing between a native and a non-native lobby
 * payload from an app feature flag.
 */
package com.meldalor.drawer.impl.ui.internal

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload

internal class LobbyQuickGamesPayloadProvider(
    private val features: IAppFeatures,
) : () -> BaseScreenPayload {

    override fun invoke(): BaseScreenPayload {
        // The flag is read on each call rather than at construction, and both branches pass the
        // same LOBBY type.
        return if (features.quickGames.isNativeLobbyEnabled) {
            QuickGamesNativeLobbyPayload(QuickGamesType.LOBBY)
        } else {
            QuickGamesPayload(QuickGamesType.LOBBY)
        }
    }
}
