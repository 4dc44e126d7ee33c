/*
 * Defines the Dormant state, whose one handler reacts to any Initialize event by moving to that
 * event's initialState without emitting a UI event.
 */
package com.meldalor.pinsettings.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.ui.viewmodel.PinCodeSetupViewModel.InternalState
import com.meldalor.process.core.ui.event.PinCodeSetupEvent

/**
 * Definition of the dormant state: waits for initialization and moves to the requested initial state.
 */
internal object PinCodeSetupViewModelStateMachineClosure1x1 :
        (StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.Dormant>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>.StateDefinitionBuilder<InternalState.Dormant>) {
        // The target is whichever state initializeWithPayload chose, either WaitingForNewPin or
        // WaitingForCurrentPin.
        builder.on(StateMachine.Matcher.any(InternalEvent.Initialize::class.java)) { event ->
            StateMachine.Graph.State.TransitionTo(event.initialState, null)
        }
    }
}
