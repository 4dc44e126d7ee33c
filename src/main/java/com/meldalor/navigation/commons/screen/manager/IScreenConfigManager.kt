/*
 * Declares how a default screen configuration is registered per payload class and then looked up
 * for a given payload.
 */
package com.meldalor.navigation.commons.screen.manager

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig
import kotlin.reflect.KClass

interface IScreenConfigManager {
    fun <M : BaseScreenPayload> registerDefaultScreenConfig(
        payloadClass: KClass<M>,
        matchingFunction: (M) -> ScreenConfig
    )

    fun getDefaultScreenConfig(payload: BaseScreenPayload): ScreenConfig
}
