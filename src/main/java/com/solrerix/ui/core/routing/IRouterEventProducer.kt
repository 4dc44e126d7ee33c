/*
 * Exposes a flow of RouterEvent values for a consumer to collect.
 */
package com.solrerix.ui.core.routing

import com.solrerix.ui.core.routing.model.RouterEvent
import kotlinx.coroutines.flow.Flow

interface IRouterEventProducer {
    val routerEvent: Flow<RouterEvent>
}
