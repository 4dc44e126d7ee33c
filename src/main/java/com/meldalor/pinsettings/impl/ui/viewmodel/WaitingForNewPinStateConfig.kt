/*
 * Sets up the first new-PIN entry step. Entering the state publishes the WaitingForNewPin UI
 * state, and each PinEntered event passes its `pinValue` and the lambda's receiver to
 * `handleNewPin`. It has the same shape as the confirmation config and differs only in the handler
 * it calls and the UI state it posts.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent
import com.meldalor.pinsettings.commons.ui.state.PinCodeSetupState
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalState

private typealias WaitingForNewPinStateDefinitionBuilder =
    StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.WaitingForNewPin>

internal class WaitingForNewPinStateConfig(private val viewModel: PinCodeSetupViewModel) : (WaitingForNewPinStateDefinitionBuilder) -> Unit {

    override fun invoke(builder: WaitingForNewPinStateDefinitionBuilder) {
        builder.apply {
            on(StateMachine.Matcher.any(InternalEvent.PinEntered::class.java)) {
                // The receiver lets `handleNewPin` build the transition out of this state from the
                // entered value.
                viewModel.handleNewPin(this, it.pinValue)
            }
            onEnter {
                // The UI state is posted on each entry into this state, so it is published again
                // whenever the state is re-entered.
                viewModel._state.postValue(PinCodeSetupState.WaitingForNewPin)
            }
        }
    }
}
