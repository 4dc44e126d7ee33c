/*
 * Contract for registering, per master payload class, a function that derives detail matching
 * behavior, and for resolving that behavior from a master payload instance.
 */
package com.meldalor.navigation.android.screen.manager

import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import kotlin.reflect.KClass

interface IMasterDetailMatcher {
    fun <M : BaseScreenPayload> registerMasterDetailMatching(
        masterPayloadClass: KClass<M>,
        matchingFunction: (M) -> DetailMatchingBehaviorPayload
    )

    fun getDetailPayload(masterPayload: BaseScreenPayload): DetailMatchingBehaviorPayload
}
