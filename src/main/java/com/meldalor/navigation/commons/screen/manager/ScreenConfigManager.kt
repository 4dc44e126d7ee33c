/*
 * Maps payload classes to functions that produce a default ScreenConfig. When a payload's class
 * has no entry, ScreenConfig.primaryForwardMain is returned instead. Registrations go into a set
 * and only mark the lookup map stale; the next getDefaultScreenConfig rebuilds that map, keyed by
 * payload class, and later lookups reuse it until another registration.
 */
package com.meldalor.navigation.commons.screen.manager

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig
import kotlin.reflect.KClass

class ScreenConfigManager(
    private val addMissingAnimationWarnings: Boolean
) : IScreenConfigManager {
    private class ScreenConfigMatching(
        val payloadClass: KClass<out BaseScreenPayload>,
        val matchingFunction: (BaseScreenPayload) -> ScreenConfig
    )

    private val screenConfigs = mutableSetOf<ScreenConfigMatching>()

    private var mustReassociateScreenConfigs: Boolean = true
    private var associatedScreenConfigs: Map<KClass<out BaseScreenPayload>, ScreenConfigMatching> = mapOf()

    override fun <M : BaseScreenPayload> registerDefaultScreenConfig(payloadClass: KClass<M>, matchingFunction: (M) -> ScreenConfig) {
        screenConfigs.add(ScreenConfigMatching(payloadClass, matchingFunction as (BaseScreenPayload) -> ScreenConfig))
        mustReassociateScreenConfigs = true
    }

    override fun getDefaultScreenConfig(payload: BaseScreenPayload): ScreenConfig {
        if (mustReassociateScreenConfigs) {
            // If one class was registered twice, both entries stay in the set as distinct objects,
            // and associateBy keeps the one registered later.
            associatedScreenConfigs = screenConfigs.associateBy { it.payloadClass }
            mustReassociateScreenConfigs = false
        }

        // Matching uses the exact runtime class, so a payload whose class is a subclass of a
        // registered class falls back to the default.
        val payloadMatching = associatedScreenConfigs[payload::class]
            ?: return ScreenConfig.primaryForwardMain

        val payloadClass = payloadMatching.payloadClass.java.cast(payload)
            ?: return ScreenConfig.primaryForwardMain

        return payloadMatching.matchingFunction(payloadClass)
    }
}
