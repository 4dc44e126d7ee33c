/*
 * Delegates each state and event pair to the wrapped function, returning whatever TransitionTo or
 * null it gives.
 */
package com.meldalor.core.commons.utils.statemachine

private class StateDefinitionOnTransition(private val createTransitionTo: (Any, Any) -> StateMachine.Graph.State.TransitionTo<*, *>?) : (Any, Any) -> StateMachine.Graph.State.TransitionTo<*, *>? {

    override fun invoke(state: Any, event: Any) = createTransitionTo.invoke(state, event)

}
