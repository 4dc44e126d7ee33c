/*
 * Forwards each state and cause pair to the wrapped listener when invoked.
 */
package com.meldalor.core.commons.utils.statemachine

private class StateDefinitionOnEnterAction(private val listener: (Any, Any) -> Unit) : (Any, Any) -> Unit {

    override fun invoke(state: Any, cause: Any) {
        listener.invoke(state, cause)
    }

}
