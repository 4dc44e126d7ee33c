/*
 * Contract a view drives: it calls these lifecycle hooks and collects errorEvent and the inherited
 * routerEvent.
 */
package com.solrerix.ui.core.mvvm

import com.solrerix.ui.core.routing.IRouterEventProducer
import kotlinx.coroutines.flow.Flow

interface IViewModel : IRouterEventProducer {
    val errorEvent: Flow<ErrorEvent>

    fun onStart()
    fun onStop()
    fun onResume(screenClass: String)
    fun onDestroyView()
}
