/*
 * Resolves a detail payload for a master payload through functions registered by the master's
 * exact runtime class. Each registration adds to a set and marks the class-keyed lookup map stale,
 * and the next lookup rebuilds it. Payloads with no match get an Open result wrapping the payload
 * from emptyPayloadCallback.
 */
package com.meldalor.navigation.android.screen.manager

import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import kotlin.reflect.KClass

class MasterDetailMatcher(
    val emptyPayloadCallback: () -> BaseScreenPayload,
) : IMasterDetailMatcher {

    private val matchings: MutableSet<Matching> = HashSet<Matching>()
    private var mustReassociateMatchings = true
    private var associatedMatchings: Map<KClass<out BaseScreenPayload>, Matching?> = emptyMap()

    override fun <M : BaseScreenPayload> registerMasterDetailMatching(
        masterPayloadClass: KClass<M>,
        matchingFunction: (M) -> DetailMatchingBehaviorPayload
    ) {
        // The cast holds because lookup only passes payloads whose class equals
        // masterPayloadClass.
        @Suppress("UNCHECKED_CAST")
        matchings.add(
            Matching(
                masterPayloadClass = masterPayloadClass,
                matchingFunction = matchingFunction as (BaseScreenPayload) -> DetailMatchingBehaviorPayload
            )
        )
        mustReassociateMatchings = true
    }

    override fun getDetailPayload(masterPayload: BaseScreenPayload): DetailMatchingBehaviorPayload {
        if (mustReassociateMatchings) {
            // Duplicate registrations for one class all stay in the set; associateBy keeps the
            // last one in HashSet iteration order.
            associatedMatchings = matchings.associateBy { it.masterPayloadClass }
            mustReassociateMatchings = false
        }
        val defaultDetailPayload = DetailMatchingBehaviorPayload.Open(emptyPayloadCallback(), null)
        // The key is the exact class, so a subclass of a registered class gets the default.
        return associatedMatchings[masterPayload::class]?.run {
            masterPayloadClass.java.cast(masterPayload)
                ?.let { matchingFunction(it) }
                ?: defaultDetailPayload
        } ?: defaultDetailPayload
    }

    private class Matching(
        val masterPayloadClass: KClass<out BaseScreenPayload>,
        @Suppress("PropertyName") val matchingFunction: (BaseScreenPayload) -> DetailMatchingBehaviorPayload
    )
}
