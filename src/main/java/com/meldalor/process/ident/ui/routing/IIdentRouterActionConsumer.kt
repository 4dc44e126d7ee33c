/*
 * Exposes routing actions as LiveData, each emission holding a list of actions.
 */
package com.meldalor.process.ident.ui.routing

import androidx.lifecycle.LiveData

interface IIdentRouterActionConsumer {

    val identRoutingActions: LiveData<List<IdentRoutingAction>>
}
