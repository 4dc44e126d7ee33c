/*
 * Runs a PIN create-or-change flow as a state machine. initializeWithPayload and submitPin only
 * feed InternalEvents into stateMachine. The per-state closures built from this view model call
 * the handler extensions below, and each handler returns the next InternalState paired with a
 * PinCodeSetupEvent, or null for none. The asynchronous steps, checking the current PIN and
 * storing the new one, first return an interim state. They then send a follow-up event back into
 * the machine when their Rx stream emits. pinCode carries the first entry of the new PIN until the
 * confirmation entry is compared with it.
 */
package com.meldalor.pinsettings.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.data.util.RxEnvironment
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.ui.viewmodel.delegate.IPinPadViewModelDelegate
import com.meldalor.pinsettings.ui.viewmodel.delegate.PinPadViewModelDelegate
import com.meldalor.process.core.ui.event.PinCodeSetupEvent
import com.meldalor.process.core.ui.state.PinCodeSetupState
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

internal class PinCodeSetupViewModel(
    rx: RxEnvironment,
    pinCodeProvider: IPinCodeProvider
) : BasePinCodeViewModel(rx, pinCodeProvider),
    IPinCodeSetupViewModel,
    IPinPadViewModelDelegate by PinPadViewModelDelegate() {

    /**
     * The getter wraps _state again on every access, so repeated equal state values are filtered
     * out for whoever observes the returned LiveData.
     */
    override val state: LiveData<PinCodeSetupState>
        get() = _state.distinctUntilChanged()

    override val event = SingleLiveEvent<PinCodeSetupEvent>()

    /**
     * Stays empty until handleNewPin stores the first entry, and is overwritten by each later
     * first entry.
     */
    private var pinCode: String = ""

    override fun initializeWithPayload(payload: PinCodeSetupPayload?) {
        // A null payload or null type counts as creating a PIN; for example, CHANGE_PIN starts at
        // WaitingForCurrentPin so the old PIN is checked before a new one is taken.
        stateMachine.transition(
            InternalEvent.Initialize(
                initialState = when (payload?.type) {
                    null -> InternalState.WaitingForNewPin
                    PinCodeSetupPayload.Type.CREATE_PIN -> InternalState.WaitingForNewPin
                    PinCodeSetupPayload.Type.CHANGE_PIN -> InternalState.WaitingForCurrentPin
                }
            )
        )
    }

    /**
     * Every PIN entry arrives here; which handler interprets it depends on the machine's current
     * state.
     */
    override fun submitPin(pinValue: String) {
        stateMachine.transition(InternalEvent.PinEntered(pinValue))
    }

    //region State handlers
    internal fun InternalState.handleCurrentPin(
        pinValue: String
    ): StateMachine.Graph.State.TransitionTo<InternalState, PinCodeSetupEvent> {
        // The verification result comes back into the machine as CurrentPinVerificationComplete,
        // and the subscription is held in rx.disposables.
        verifyCurrentPin(pinValue)
            .subscribe { isUnlocked ->
                stateMachine.transition(
                    InternalEvent.CurrentPinVerificationComplete(isUnlocked)
                )
            }
            .addTo(rx.disposables)

        // Returns at once, with no UI event, so the machine sits in VerifyingCurrentPin until the
        // result event arrives.
        return StateMachine.Graph.State.TransitionTo(InternalState.VerifyingCurrentPin, null)
    }

    internal fun InternalState.handleCurrentPinVerificationComplete(
        isPinCorrect: Boolean
    ): StateMachine.Graph.State.TransitionTo<InternalState, PinCodeSetupEvent> {
        // A wrong PIN returns to WaitingForCurrentPin with WrongCurrentPin, so the user can simply
        // enter it again.
        return if (isPinCorrect) {
            StateMachine.Graph.State.TransitionTo(InternalState.WaitingForNewPin, PinCodeSetupEvent.CurrentPinAccepted)
        } else {
            StateMachine.Graph.State.TransitionTo(InternalState.WaitingForCurrentPin, PinCodeSetupEvent.WrongCurrentPin)
        }
    }

    internal fun InternalState.handleNewPin(
        pinValue: String
    ): StateMachine.Graph.State.TransitionTo<InternalState, PinCodeSetupEvent> {
        // Kept so that the next entry, made in WaitingForNewPinConfirmation, can be compared
        // against it.
        pinCode = pinValue

        return StateMachine.Graph.State.TransitionTo(
            InternalState.WaitingForNewPinConfirmation,
            PinCodeSetupEvent.NewUnconfirmedPinAccepted
        )
    }

    internal fun InternalState.handleNewConfirmed(
        pinValue: String
    ): StateMachine.Graph.State.TransitionTo<InternalState, PinCodeSetupEvent> {
        // Example: first entry "1234" and confirmation "1243" go back to WaitingForNewPin with
        // WrongConfirmationPin; matching entries store the PIN on the io scheduler and then send
        // NewPinSetUp.
        return if (pinCode == pinValue) {
            pinCodeProvider.createPin(pinValue)
                .subscribeOn(rx.ioScheduler)
                .subscribeBy {
                    stateMachine.transition(InternalEvent.NewPinSetUp(pinValue))
                }
                .addTo(rx.disposables)

            // Interim state while createPin runs; it emits no UI event.
            StateMachine.Graph.State.TransitionTo(InternalState.SettingUpNewPin, null)
        } else {
            StateMachine.Graph.State.TransitionTo(InternalState.WaitingForNewPin, PinCodeSetupEvent.WrongConfirmationPin)
        }
    }

    internal fun InternalState.handleNewPinSetUp(): StateMachine.Graph.State.TransitionTo<InternalState, PinCodeSetupEvent> {
        return StateMachine.Graph.State.TransitionTo(InternalState.Complete, PinCodeSetupEvent.PinCodeSetUpComplete)
    }
    //endregion

    //region Internal machinery
    internal val _state = MutableLiveData<PinCodeSetupState>()

    /**
     * The closure receives this view model so that state definitions can call the handlers and
     * post to _state.
     */
    private val stateMachine = StateMachine.create<InternalState, InternalEvent, PinCodeSetupEvent>(
        PinCodeSetupViewModelStateMachineClosure(this)
    )

    /**
     * One object per step of the flow; the closures define which events each step accepts.
     */
    internal sealed class InternalState {
        object Dormant : InternalState()
        object VerifyingCurrentPin : InternalState()
        object WaitingForCurrentPin : InternalState()
        object WaitingForNewPin : InternalState()
        object WaitingForNewPinConfirmation : InternalState()
        object SettingUpNewPin : InternalState()
        object Complete : InternalState()
    }

    /**
     * Events are fed into stateMachine either from the public calls or from finished Rx work.
     */
    internal sealed class InternalEvent {
        class Initialize(
            val initialState: InternalState
        ) : InternalEvent()

        class PinEntered(
            val pinValue: String
        ) : InternalEvent()

        class CurrentPinVerificationComplete(
            val isPinCorrect: Boolean
        ) : InternalEvent()

        class NewPinSetUp(
            val pinValue: String
        ) : InternalEvent()
    }
    //endregion
}
