/*
 * Runs a PIN setup flow as a state machine. Public calls become InternalEvent transitions,
 * entering a waiting state posts a PinCodeSetupState, and each transition's PinCodeSetupEvent side
 * effect is posted as a one-shot event. A change request first checks the current PIN, while a
 * create request starts at new-PIN entry. Both then need the new PIN twice before
 * pinCodeProvider.createPin stores it. initializeWithPayload must come before submitPin, since the
 * machine starts in Dormant, which reacts only to Initialize.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ext.distinctUntilChanged
import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent
import com.meldalor.pinsettings.commons.ui.state.PinCodeSetupState
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class PinCodeSetupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    pinCodeProvider: IPinCodeProvider,
    sessionRestrictionUC: ISessionRestrictionUC,
    private val sessionUpdater: ISessionController.Updater
) : BasePinCodeViewModel(schedulerProvider, scopesProvider, pinCodeProvider, sessionRestrictionUC),
    IPinCodeSetupViewModel {

    internal sealed class InternalState {
        object Dormant : InternalState()
        object VerifyingCurrentPin : InternalState()
        object WaitingForCurrentPin : InternalState()
        object WaitingForNewPin : InternalState()
        object WaitingForNewPinConfirmation : InternalState()
        object SettingUpNewPin : InternalState()
        object Complete : InternalState()
    }

    internal sealed class InternalEvent {
        class Initialize(val initialState: InternalState) : InternalEvent()
        class PinEntered(val pinValue: String) : InternalEvent()
        class CurrentPinVerificationComplete(val isPinCorrect: Boolean) : InternalEvent()
        class NewPinSetUp(val pinValue: String) : InternalEvent()
    }

    /**
     * Read during construction, so a SavedStateHandle without the "payload" key makes construction
     * fail with UninitializedPropertyAccessException.
     */
    private val payload: PinCodeSetupPayload = savedStateHandle.get("payload") ?: throw UninitializedPropertyAccessException(
        PinCodeSetupPayload::class.java.canonicalName + " missing"
    )

    override val state: LiveData<PinCodeSetupState> get() = _state.distinctUntilChanged()
    private val _state = MutableLiveData<PinCodeSetupState>()

    override val event = SingleLiveEvent<PinCodeSetupEvent>()

    /**
     * Holds the first new-PIN entry: handleNewPin overwrites it on each entry, and
     * handleNewConfirmed compares the confirmation against it.
     */
    private var pinCode = ""

    /**
     * A null payload or a null type both start at new-PIN entry, the same as CREATE_PIN.
     */
    override fun initializeWithPayload(payload: PinCodeSetupPayload?) {
        val initialState = when(payload?.type) {
            PinCodeSetupPayload.Type.CHANGE_PIN -> InternalState.WaitingForCurrentPin
            PinCodeSetupPayload.Type.CREATE_PIN -> InternalState.WaitingForNewPin
            null -> InternalState.WaitingForNewPin
        }
        stateMachine.transition(InternalEvent.Initialize(initialState))
    }

    /**
     * SignedOut is posted after sign-out completes or fails; the work runs on the IO scheduler and
     * is disposed with the on-clear disposables.
     */
    override fun signOut() {
        sessionUpdater.signOut()
            .doAfterTerminate { event.postValue(PinCodeSetupEvent.SignedOut) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun submitPin(pinValue: String) {
        stateMachine.transition(InternalEvent.PinEntered(pinValue))
    }

    /**
     * Example: after a CHANGE_PIN start, a correct current PIN moves to WaitingForNewPin with
     * CurrentPinAccepted. Entering "5678" stores it and moves to WaitingForNewPinConfirmation.
     * Entering "5679" next returns to WaitingForNewPin with WrongConfirmationPin, while "5678"
     * calls createPin and, on true, ends in Complete with PinCodeSetUpComplete.
     */
    private val stateMachine = StateMachine.create<InternalState, InternalEvent, PinCodeSetupEvent> {
        initialState(InternalState.Dormant)

        state<InternalState.Dormant> {
            on<InternalEvent.Initialize> {
                StateMachine.Graph.State.TransitionTo(it.initialState, null)
            }
        }

        state<InternalState.WaitingForCurrentPin> {
            on<InternalEvent.PinEntered> {
                // Verification runs synchronously inside the transition; a wrong PIN re-enters
                // this same state, whose onEnter posts WaitingForCurrentPin again.
                handleCurrentPin(verifyCurrentPin(it.pinValue))
            }
            onEnter {
                _state.postValue(PinCodeSetupState.WaitingForCurrentPin)
            }
        }
        // A result delivered as an event goes through the same accept-or-retry rule as a direct
        // entry.
        state<InternalState.VerifyingCurrentPin> {
            on<InternalEvent.CurrentPinVerificationComplete> {
                handleCurrentPin(it.isPinCorrect)
            }
        }
        state<InternalState.WaitingForNewPin> {
            on<InternalEvent.PinEntered> {
                handleNewPin(it.pinValue)
            }
            onEnter {
                _state.postValue(PinCodeSetupState.WaitingForNewPin)
            }
        }
        state<InternalState.WaitingForNewPinConfirmation> {
            on<InternalEvent.PinEntered> {
                handleNewConfirmed(it.pinValue)
            }
            onEnter {
                _state.postValue(PinCodeSetupState.WaitingForNewPinConfirmation)
            }
        }
        state<InternalState.SettingUpNewPin> {
            on<InternalEvent.NewPinSetUp> {
                handleNewPinSetUp()
            }
            onEnter {
                _state.postValue(PinCodeSetupState.SettingUpNewPin)
            }
        }
        // Defines no events and no onEnter, so reaching it posts no new screen state; the UI
        // learns of completion from the PinCodeSetUpComplete side effect.
        state<InternalState.Complete> {
        }

        // Side effects of valid transitions are forwarded as UI events
        onTransition {
            // Transitions with a null side effect, such as Initialize or a failed createPin, post
            // no event.
            if (it is StateMachine.Transition.Valid) {
                val sideEffect = it.sideEffect
                if (sideEffect is PinCodeSetupEvent) {
                    event.postValue(sideEffect)
                }
            }
        }
    }

    /**
     * A correct PIN goes on to new-PIN entry with CurrentPinAccepted; a wrong one stays at
     * current-PIN entry with WrongCurrentPin.
     */
    private fun InternalState.handleCurrentPin(isPinCorrect: Boolean): StateMachine.Graph.State.TransitionTo<InternalState, PinCodeSetupEvent> =
        if (isPinCorrect) {
            StateMachine.Graph.State.TransitionTo(InternalState.WaitingForNewPin, PinCodeSetupEvent.CurrentPinAccepted)
        } else {
            StateMachine.Graph.State.TransitionTo(InternalState.WaitingForCurrentPin, PinCodeSetupEvent.WrongCurrentPin)
        }

    /**
     * Stores the value before returning so the confirmation step has something to compare against.
     */
    private fun InternalState.handleNewPin(pinValue: String): StateMachine.Graph.State.TransitionTo<InternalState, PinCodeSetupEvent> {
        pinCode = pinValue
        return StateMachine.Graph.State.TransitionTo(InternalState.WaitingForNewPinConfirmation, PinCodeSetupEvent.NewUnconfirmedPinAccepted)
    }

    private fun InternalState.handleNewConfirmed(pinValue: String): StateMachine.Graph.State.TransitionTo<InternalState, PinCodeSetupEvent> =
        if (pinCode == pinValue) {
            // If createPin returns false, the machine returns to WaitingForNewPin so both values
            // can be entered again.
            if (pinCodeProvider.createPin(pinValue)) {
                handleNewPinSetUp()
            } else {
                StateMachine.Graph.State.TransitionTo(InternalState.WaitingForNewPin, null)
            }
        } else {
            // On a mismatch the flow returns to the first new-PIN entry rather than repeating the
            // confirmation, so both values must be typed again.
            StateMachine.Graph.State.TransitionTo(InternalState.WaitingForNewPin, PinCodeSetupEvent.WrongConfirmationPin)
        }

    /**
     * Shared by the confirmed-PIN path and the NewPinSetUp event, so both end in Complete with the
     * same side effect.
     */
    private fun InternalState.handleNewPinSetUp(): StateMachine.Graph.State.TransitionTo<InternalState, PinCodeSetupEvent> =
        StateMachine.Graph.State.TransitionTo(InternalState.Complete, PinCodeSetupEvent.PinCodeSetUpComplete)
}
