/*
 * Picks a default ScreenConfig for a payload using factories registered by exact payload class,
 * and returns PrimaryRoot when none matches. Registration marks the class-keyed map stale and the
 * next lookup rebuilds it, so late registrations still take effect.
 */
package com.meldalor.navigation.android.screen.manager

import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig
import kotlin.reflect.KClass

class ScreenConfigManager(
    private val isTablet: Boolean,
) : IScreenConfigManager {
    private val screenConfigs: MutableSet<ScreenConfigMatching> = HashSet<ScreenConfigMatching>()
    /**
     * True until the first lookup, and again after each registration.
     */
    private var mustReassociateScreenConfigs = true
    private var associatedScreenConfigs: Map<KClass<out BaseScreenPayload>, ScreenConfigMatching?> =
        emptyMap()

    override fun <M : BaseScreenPayload> registerDefaultScreenConfig(
        payloadClass: KClass<M>,
        matchingFunction: (M) -> ScreenConfig
    ) {
        // The unchecked cast holds because the function is only called with payloads of exactly
        // payloadClass.
        @Suppress("UNCHECKED_CAST")
        screenConfigs.add(
            ScreenConfigMatching(
                payloadClass = payloadClass,
                matchingFunction = matchingFunction as (BaseScreenPayload) -> ScreenConfig
            )
        )
        mustReassociateScreenConfigs = true
    }

    override fun getDefaultScreenConfig(
        payload: BaseScreenPayload,
    ): ScreenConfig {
        if (mustReassociateScreenConfigs) {
            // Registrations sharing a class are all kept; associateBy picks the last one in
            // HashSet iteration order.
            associatedScreenConfigs = screenConfigs.associateBy { it.payloadClass }
            mustReassociateScreenConfigs = false
        }
        val defaultScreenConfig = ScreenConfig.PrimaryRoot
        // Example: a subclass of a registered payload class misses this map and gets PrimaryRoot.
        return associatedScreenConfigs[payload::class]?.run {
            payloadClass.java.cast(payload)
                ?.let { matchingFunction(it) }
                ?: defaultScreenConfig
        } ?: defaultScreenConfig
    }

    private class ScreenConfigMatching(
        val payloadClass: KClass<out BaseScreenPayload>,
        @Suppress("PropertyName") val matchingFunction: (BaseScreenPayload) -> ScreenConfig
    )
}
