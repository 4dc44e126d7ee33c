/*
 * Builds the state graph for the PIN setup view model, starting in Dormant. Some states get their
 * handlers from separate closure objects, and others are defined inline here. Entering a waiting
 * state posts the matching public PinCodeSetupState to the view model's _state. PinEntered and
 * NewPinSetUp events are routed to view model handlers. Any valid transition that carries a side
 * effect forwards it to the view model's event stream.
 */
package com.meldalor.pinsettings.ui.viewmodel

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.pinsettings.ui.viewmodel.PinCodeSetupViewModel.InternalEvent
import com.meldalor.pinsettings.ui.viewmodel.PinCodeSetupViewModel.InternalState
import com.meldalor.process.core.ui.event.PinCodeSetupEvent
import com.meldalor.process.core.ui.state.PinCodeSetupState

internal class PinCodeSetupViewModelStateMachineClosure(
    val viewModel: PinCodeSetupViewModel
) : (StateMachine.GraphBuilder<InternalState, InternalEvent, PinCodeSetupEvent>) -> Unit {

    override fun invoke(
        machineBuilder: StateMachine.GraphBuilder<
                InternalState,
                InternalEvent,
                PinCodeSetupEvent
                >
    ): Unit = machineBuilder.run {
        initialState(InternalState.Dormant)

        state<InternalState.Dormant>(PinCodeSetupViewModelStateMachineClosure1x1)
        // These handler objects receive this closure, which gives them access to viewModel.
        state<InternalState.WaitingForCurrentPin>(PinCodeSetupViewModelStateMachineClosure1x2(this@PinCodeSetupViewModelStateMachineClosure))
        state<InternalState.VerifyingCurrentPin>(PinCodeSetupViewModelStateMachineClosure1x3(this@PinCodeSetupViewModelStateMachineClosure))

        state<InternalState.WaitingForNewPin> {
            on<InternalEvent.PinEntered> {
                // with(viewModel) brings the view model's member extensions into scope, so
                // handleNewPin runs with the on-block as its receiver.
                with(viewModel) { this@on.handleNewPin(it.pinValue) }
            }
            onEnter {
                viewModel._state.postValue(PinCodeSetupState.WaitingForNewPin)
            }
        }

        state<InternalState.WaitingForNewPinConfirmation> {
            on<InternalEvent.PinEntered> {
                // Same event type as in WaitingForNewPin, but here the entered value goes to the
                // confirmation handler instead.
                with(viewModel) { this@on.handleNewConfirmed(it.pinValue) }
            }
            onEnter {
                viewModel._state.postValue(PinCodeSetupState.WaitingForNewPinConfirmation)
            }
        }

        state<InternalState.SettingUpNewPin> {
            on<InternalEvent.NewPinSetUp> {
                with(viewModel) { this@on.handleNewPinSetUp() }
            }
        }

        state<InternalState.Complete> {
        }

        // The safe cast drops invalid transitions, and a valid one without a side effect posts
        // nothing.
        onTransition { transition ->
            val sideEffect = (transition as? StateMachine.Transition.Valid)?.sideEffect
            if (sideEffect != null) {
                viewModel.event.postValue(sideEffect)
            }
        }
    }
}
