/*
 * Sets up the SettingUpNewPin state so that the only event it reacts to, NewPinSetUp, is handed to
 * the view model, which builds the resulting transition. The config gets the view model at
 * construction and is invoked with this state's definition builder.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalState

private typealias SettingUpNewPinStateDefinitionBuilder =
    StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.SettingUpNewPin>

internal class SettingUpNewPinStateConfig(private val viewModel: PinCodeSetupViewModel) : (SettingUpNewPinStateDefinitionBuilder) -> Unit {

    override fun invoke(builder: SettingUpNewPinStateDefinitionBuilder) {
        builder.on(StateMachine.Matcher.any(InternalEvent.NewPinSetUp::class.java)) {
            // Passes the lambda's receiver rather than the event, so the event's own fields are
            // not read here.
            viewModel.handleNewPinSetUp(this)
        }
    }
}
