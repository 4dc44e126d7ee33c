package com.meldalor.navigation.ui.screen.manager

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig
import kotlin.reflect.KClass

/**
 * Manager Interface that should resolve which screen configuration for each screen
 */
interface IScreenConfigManager {

    /**
     * Resolves the default screen configuration for [payload], matched by its exact runtime class;
     * unregistered payloads fall back to ScreenConfig.PrimaryRoot in ScreenConfigManager.
     */
    fun getDefaultScreenConfig(payload: BaseScreenPayload): ScreenConfig

    /**
     * Registers the default screen configuration for a payload
     *
     * @param payloadClass target payload that will trigger the [matchingFunction]
     * @param matchingFunction specific screen configuration should be created depending on payload [payloadClass]
     */
    fun <M: BaseScreenPayload> registerDefaultScreenConfig(
        payloadClass: KClass<M>,
        matchingFunction: (M) -> ScreenConfig
    )
}
