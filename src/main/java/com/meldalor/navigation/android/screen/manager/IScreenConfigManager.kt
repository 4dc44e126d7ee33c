/*
 * Contract for registering a ScreenConfig factory per payload class and resolving the default
 * config for a given payload instance.
 */
package com.meldalor.navigation.android.screen.manager

import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig
import kotlin.reflect.KClass

interface IScreenConfigManager {
    fun <M : BaseScreenPayload> registerDefaultScreenConfig(
        payloadClass: KClass<M>,
        matchingFunction: (M) -> ScreenConfig
    )

    fun getDefaultScreenConfig(payload: BaseScreenPayload): ScreenConfig
}
