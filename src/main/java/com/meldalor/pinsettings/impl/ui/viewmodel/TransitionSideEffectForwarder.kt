/*
 * Listens to transitions of the PIN setup state machine and hands their side effects to the view
 * model's `event` as one-off UI events.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel.InternalState

// Posts the side effect of each valid transition as a UI event.
internal class TransitionSideEffectForwarder(private val viewModel: PinCodeSetupViewModel) : (StateMachine.Transition<InternalState, InternalEvent, PinCodeSetupEvent>) -> Unit {

    /**
     * The safe cast yields null for any transition that is not `Valid`. A valid transition whose
     * `sideEffect` is null also posts nothing.
     */
    override fun invoke(transition: StateMachine.Transition<InternalState, InternalEvent, PinCodeSetupEvent>) {
        (transition as? StateMachine.Transition.Valid<InternalState, InternalEvent, PinCodeSetupEvent>)?.sideEffect?.let {
            // With `postValue`, this may run off the main thread, and if several values are posted
            // before delivery, observers receive only the last one.
            viewModel.event.postValue(it)
        }
    }
}
