/*
 * Maps a master screen payload to the detail behavior shown beside it, looked up by the payload's
 * exact runtime class. Registering only adds to a set and marks the lookup map stale. The next
 * getDetailPayload call rebuilds the class-keyed map once and reuses it until another registration
 * arrives. Payloads with no registration get an Open behavior carrying an EmptyDetailPayload.
 */
package com.meldalor.navigation.ui.screen.manager

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.navigation.ui.view.data.EmptyDetailPayload
import kotlin.reflect.KClass

class MasterDetailMatcher : IMasterDetailMatcher{
    private val matchings = mutableSetOf<Matching>()

    private var mustReassociateMatchings = true
    private var associatedMatchings: Map<KClass<out BaseScreenPayload>, Matching> = mapOf()

    private class Matching(
        val masterPayloadClass : KClass<out BaseScreenPayload>,
        val matchingFunction: (BaseScreenPayload) -> DetailMatchingBehaviorPayload
    )

    /**
     * Registers a master screen and which behavior the detail screen should have on payload [masterPayloadClass]
     *
     * @param masterPayloadClass target master payload that will trigger the [matchingFunction]
     * @param matchingFunction specific behavior should be performed depending on payload [masterPayloadClass]
     */
    override fun <M : BaseScreenPayload> registerMasterDetailMatching(
        masterPayloadClass: KClass<M>,
        matchingFunction: (M) -> DetailMatchingBehaviorPayload
    ) {
        // The function is stored with its parameter widened to BaseScreenPayload; it is only
        // invoked with payloads whose class equals masterPayloadClass, so the erased cast holds
        // when it is called.
        matchings.add(Matching(masterPayloadClass, matchingFunction as (BaseScreenPayload) -> DetailMatchingBehaviorPayload))
        mustReassociateMatchings = true
    }

    override fun getDetailPayload(masterPayload: BaseScreenPayload): DetailMatchingBehaviorPayload {
        if (mustReassociateMatchings) {
            // associateBy keeps the last entry for each key, and the set keeps insertion order, so
            // if the same class is registered twice, the later function wins.
            associatedMatchings = matchings.associateBy { matching -> matching.masterPayloadClass }
            mustReassociateMatchings = false
        }

        val defaultMatchingBehavior = DetailMatchingBehaviorPayload.Open(EmptyDetailPayload(), null);
        // The lookup is by exact class, so a subclass of a registered payload class finds no entry
        // and gets the default.
        val matching = associatedMatchings[masterPayload::class]
        if (matching != null) {
            matching.masterPayloadClass.java.cast(masterPayload)?.let {
                return  matching.matchingFunction(it)
            } ?: return defaultMatchingBehavior
        } else {
            return  defaultMatchingBehavior
        }
    }
}
