/*
 * Navigation API whose suspend calls issue commands that are observed through routerEvent.
 */
package com.solrerix.ui.core.routing

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.BackConfig
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole

interface IRouterV2 : IRouterEventProducer {

    /**
     * The config lambda reshapes the default ScreenConfig, and the default identity lambda leaves
     * it unchanged.
     */
    suspend fun openScreen(
        payload: BaseScreenPayload,
        config: (ScreenConfig) -> ScreenConfig = { it },
    )

    /**
     * Each role parameter defaults to null.
     */
    suspend fun back(
        role: ScreenRole? = null,
    )

    /**
     * BackConfig.DEFAULT is used unless the caller overrides it.
     */
    suspend fun backTo(
        payload: BaseScreenPayload,
        role: ScreenRole? = null,
        config: BackConfig = BackConfig.DEFAULT,
    )

    suspend fun exit(
        role: ScreenRole? = null,
    )
}
