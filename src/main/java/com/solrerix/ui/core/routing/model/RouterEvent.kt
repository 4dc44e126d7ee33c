/*
 * Sealed set of the four navigation commands that RouterV2 sends, so a when over them can be
 * exhaustive.
 */
package com.solrerix.ui.core.routing.model

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.BackConfig
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole

sealed class RouterEvent {
    /**
     * Equality compares the config lambda by reference, so two OpenScreen events built with
     * separate lambdas are never equal.
     */
    data class OpenScreen(
        val payload: BaseScreenPayload,
        val config: (ScreenConfig) -> ScreenConfig = { it }
    ) : RouterEvent()

    data class Back(
        val role: ScreenRole? = null,
    ) : RouterEvent()

    /**
     * These defaults match the defaults in IRouterV2.backTo.
     */
    data class BackTo(
        val payload: BaseScreenPayload,
        val role: ScreenRole? = null,
        val config: BackConfig = BackConfig.DEFAULT,
    ) : RouterEvent()

    data class Exit(
        val role: ScreenRole? = null,
    ) : RouterEvent()
}
