/*
 * Defines WaitingForCurrentPin. A PinEntered event here is handed to the view model's
 * handleCurrentPin, and entering the state publishes WaitingForCurrentPin to the view model's
 * state.
 */
package com.meldalor.pinsettings.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.ui.viewmodel.PinCodeSetupViewModel.InternalState
import com.meldalor.process.core.ui.event.PinCodeSetupEvent
import com.meldalor.process.core.ui.state.PinCodeSetupState

/**
 * Definition of the state waiting for the current pin to be entered.
 */
internal class PinCodeSetupViewModelStateMachineClosure1x2(
    private val closure: PinCodeSetupViewModelStateMachineClosure
) : (StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.WaitingForCurrentPin>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.WaitingForCurrentPin>) {
        builder.on(StateMachine.Matcher.any(InternalEvent.PinEntered::class.java)) { event ->
            val inState: InternalState = this
            // The receiver is saved as inState first, because inside with(...) this means the view
            // model, whose member extension handlers need the state as their receiver.
            with(closure.viewModel) {
                inState.handleCurrentPin(event.pinValue)
            }
        }
        builder.onEnter {
            // postValue queues the update for the main thread, so this works whichever thread the
            // transition runs on.
            closure.viewModel._state.postValue(PinCodeSetupState.WaitingForCurrentPin)
        }
    }
}
