/*
 * Defines VerifyingCurrentPin, whose one handler takes the CurrentPinVerificationComplete that
 * handleCurrentPin sends once verification emits. The view model's handler then picks
 * WaitingForNewPin or WaitingForCurrentPin from the result.
 */
package com.meldalor.pinsettings.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.ui.viewmodel.PinCodeSetupViewModel.InternalState
import com.meldalor.process.core.ui.event.PinCodeSetupEvent

/**
 * Definition of the state in which the current pin is being verified.
 */
internal class PinCodeSetupViewModelStateMachineClosure1x3(
    private val closure: PinCodeSetupViewModelStateMachineClosure
) : (StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.VerifyingCurrentPin>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.VerifyingCurrentPin>) {
        builder.on(StateMachine.Matcher.any(InternalEvent.CurrentPinVerificationComplete::class.java)) { event ->
            val inState: InternalState = this
            // As in the other state definitions, the state is captured before with(...) rebinds
            // this to the view model that owns the handler.
            with(closure.viewModel) {
                inState.handleCurrentPinVerificationComplete(event.isPinCorrect)
            }
        }
    }
}
