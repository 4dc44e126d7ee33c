/*
 * Resolves a payload's default ScreenConfig by calling the function registered for its exact
 * runtime class. Registrations accumulate in a set. A lookup first rebuilds the class-keyed map if
 * anything was registered since the last rebuild, then calls the matched function with the
 * payload.
 */
package com.meldalor.navigation.ui.screen.manager

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig
import kotlin.reflect.KClass

/**
 * Same lazy exact-class registry as MasterDetailMatcher, with ScreenConfig.PrimaryRoot as the
 * fallback for unregistered payloads.
 */
class ScreenConfigManager(
    private val isTablet: Boolean
) : IScreenConfigManager {
    private val screenConfigs = mutableSetOf<ScreenConfigMatching>()

    private var mustReassociateScreenConfigs = true
    private var associatedScreenConfigs: Map<KClass<out BaseScreenPayload>, ScreenConfigMatching> = mapOf()

    private class ScreenConfigMatching(
        val payloadClass : KClass<out BaseScreenPayload>,
        val matchingFunction: (BaseScreenPayload) -> ScreenConfig
    )

    override fun <M: BaseScreenPayload> registerDefaultScreenConfig(
        payloadClass: KClass<M>,
        matchingFunction: (M) -> ScreenConfig
    ) {
        // Two registrations for one class both stay in the set; the rebuild in
        // getDefaultScreenConfig keeps only the one added last.
        screenConfigs.add(ScreenConfigMatching(payloadClass, matchingFunction as (BaseScreenPayload) -> ScreenConfig))
        mustReassociateScreenConfigs = true
    }

    override fun getDefaultScreenConfig(payload: BaseScreenPayload): ScreenConfig {
        if (mustReassociateScreenConfigs) {
            associatedScreenConfigs = screenConfigs.associateBy { screenConfig -> screenConfig.payloadClass }
            mustReassociateScreenConfigs = false
        }

        // The map is keyed by payload::class, so a subclass of a registered class resolves to
        // PrimaryRoot rather than to its parent's config.
        val matching = associatedScreenConfigs[payload::class]

        return if (matching != null) {
            matching.payloadClass.java.cast(payload)
                ?.let { matching.matchingFunction(it) }
                ?: ScreenConfig.PrimaryRoot
        } else {
            ScreenConfig.PrimaryRoot
        }
    }
}
