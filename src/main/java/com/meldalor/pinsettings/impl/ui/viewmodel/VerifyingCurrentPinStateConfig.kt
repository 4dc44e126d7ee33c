/*
 * Sets up the VerifyingCurrentPin state to react only to CurrentPinVerificationComplete,
 * forwarding its boolean result to the view model. It registers no `onEnter` action, so entering
 * this state publishes no UI state from here.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalState

private typealias VerifyingCurrentPinStateDefinitionBuilder =
    StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.VerifyingCurrentPin>

internal class VerifyingCurrentPinStateConfig(private val viewModel: PinCodeSetupViewModel) : (VerifyingCurrentPinStateDefinitionBuilder) -> Unit {

    override fun invoke(builder: VerifyingCurrentPinStateDefinitionBuilder) {
        builder.on(StateMachine.Matcher.any(InternalEvent.CurrentPinVerificationComplete::class.java)) {
            // Unlike the other handlers, this passes only `success` and not the lambda's receiver,
            // so the view model gets just the verification outcome.
            viewModel.handleCurrentPinVerificationComplete(it.success)
        }
    }
}
