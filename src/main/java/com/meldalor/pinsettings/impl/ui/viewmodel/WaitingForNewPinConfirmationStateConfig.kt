/*
 * Sets up the new-PIN confirmation step. Entering the state publishes the
 * WaitingForNewPinConfirmation UI state, and each PinEntered event passes its `pinValue`, together
 * with the lambda's receiver, to `handleNewConfirmed`.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent
import com.meldalor.pinsettings.commons.ui.state.PinCodeSetupState
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalState

private typealias WaitingForNewPinConfirmationStateDefinitionBuilder =
    StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.WaitingForNewPinConfirmation>

internal class WaitingForNewPinConfirmationStateConfig(private val viewModel: PinCodeSetupViewModel) : (WaitingForNewPinConfirmationStateDefinitionBuilder) -> Unit {

    override fun invoke(builder: WaitingForNewPinConfirmationStateDefinitionBuilder) {
        builder.apply {
            on(StateMachine.Matcher.any(InternalEvent.PinEntered::class.java)) {
                // WaitingForNewPin matches the same PinEntered event type, but handlers are
                // registered per state, so the current state decides whether an entered PIN is
                // treated as the first entry or the confirmation.
                viewModel.handleNewConfirmed(this, it.pinValue)
            }
            onEnter {
                // This writes to the view model's `_state` directly, and `postValue` allows the
                // enter action to run off the main thread.
                viewModel._state.postValue(PinCodeSetupState.WaitingForNewPinConfirmation)
            }
        }
    }
}
