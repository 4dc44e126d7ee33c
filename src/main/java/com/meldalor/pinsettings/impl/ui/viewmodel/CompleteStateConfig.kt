/*
 * Sets up the Complete state of the PIN setup state machine by registering no event handlers and
 * no enter action on its definition builder.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalState

private typealias CompleteStateDefinitionBuilder =
    StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.Complete>

// Final state: no transitions leave it.
internal object CompleteStateConfig : (CompleteStateDefinitionBuilder) -> Unit {

    // The body is empty; any `builder.on` or `onEnter` call added here would give the Complete
    // state a reaction to events or to being entered.
    override fun invoke(builder: CompleteStateDefinitionBuilder) {
    }
}
