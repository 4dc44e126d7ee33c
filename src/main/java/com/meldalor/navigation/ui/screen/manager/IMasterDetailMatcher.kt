package com.meldalor.navigation.ui.screen.manager

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import kotlin.reflect.KClass

/**
 * Manager Interface that should resolve which detail view should be shown for a specific master view
 */
interface IMasterDetailMatcher {
    /**
     * Resolves the detail behavior for the master screen payload [masterPayload]
     */
    fun getDetailPayload(masterPayload: BaseScreenPayload): DetailMatchingBehaviorPayload

    /**
     * Registers a master screen and which behavior the detail screen should have on payload [masterPayloadClass]
     *
     * @param masterPayloadClass target master payload that will trigger the [matchingFunction]
     * @param matchingFunction specific behavior should be performed depending on payload [masterPayloadClass]
     */
    fun <M: BaseScreenPayload> registerMasterDetailMatching(
        masterPayloadClass: KClass<M>,
        matchingFunction: (M) -> DetailMatchingBehaviorPayload
    )
}
