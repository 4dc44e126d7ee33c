/*
 * Drives deposit-settings navigation through a state machine that moves between Dormant, Settings
 * and NewCardWallet. Callers pass events to acceptRoutingEvent, and each valid transition's action
 * list is published, with the target state's title, on a single-shot LiveData for the UI to carry
 * out. Construction fires ShowSettingsScreen, so the first emission opens the settings screen
 * titled with the drawer deposit-settings string. Dialog events in NewCardWallet keep the state
 * and only emit a dialog action.
 */
package com.meldalor.paymentsettings.ui.routing

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.vo.StringVO

class DepositSettingsRouter : IDepositSettingsRouter {

    /**
     * SingleLiveEvent is exposed as MutableLiveData; the router writes it only from the transition
     * listener.
     */
    override val depositSettingsRoutingActions: MutableLiveData<DepositSettingsRoutingActionsBundle> =
            SingleLiveEvent<DepositSettingsRoutingActionsBundle>()

    /**
     * The title rides along with each emitted bundle; Dormant has none, so leaving the flow emits
     * a null title.
     */
    private sealed class State {
        open val title: StringVO? get() = null

        object Dormant : State()

        object Settings : State() {
            override val title: StringVO get() = StringVO.Resource(R.string.drawer_deposit_settings)
        }

        object NewCardWallet : State() {
            override val title: StringVO get() = StringVO.Resource(R.string.deposit_settings_add_card_title)
        }
    }

    private val routingStateMachine = StateMachine.create<
            State,
            DepositSettingsRoutingEvent,
            List<DepositSettingsRoutingAction>> {

        initialState(State.Dormant)

        state<State.Dormant> {
            on<DepositSettingsRoutingEvent.ShowSettingsScreen> {
                transitionTo(State.Settings, listOf(DepositSettingsRoutingAction.OpenSettingsScreen))
            }
        }

        state<State.Settings> {
            on<DepositSettingsRoutingEvent.ShowNewCardWalletScreen> {
                transitionTo(State.NewCardWallet, listOf(DepositSettingsRoutingAction.OpenNewCardWalletScreen))
            }
            on<DepositSettingsRoutingEvent.GoBack> {
                // Back from Settings ends the flow, so popping is left to the host; back from
                // NewCardWallet pops internally to Settings.
                transitionTo(State.Dormant, listOf(DepositSettingsRoutingAction.PopBackStackExternally))
            }
        }

        state<State.NewCardWallet> {
            on<DepositSettingsRoutingEvent.ShowDialog> {
                // The dialog creator and cancel flag come from the event and pass unchanged into
                // the ShowDialog action.
                showDialog(it.dialogCreator, it.terminateOnCancel)
            }
            on<DepositSettingsRoutingEvent.DismissDialog> {
                dismissDialog()
            }
            on<DepositSettingsRoutingEvent.GoBack> {
                transitionTo(State.Settings, listOf(DepositSettingsRoutingAction.PopBackStackInternally))
            }
        }

        onTransition {
            // Only Valid transitions with a side effect publish; any other outcome returns here
            // and emits nothing.
            val actions = (it as? StateMachine.Transition.Valid)?.sideEffect ?: return@onTransition
            depositSettingsRoutingActions.value = DepositSettingsRoutingActionsBundle(
                    actions,
                    it.toState.title
            )
        }
    }

    init {
        // This init block is declared after routingStateMachine, so the machine exists before this
        // first event moves it from Dormant to Settings.
        routingStateMachine.transition(DepositSettingsRoutingEvent.ShowSettingsScreen)
    }

    override fun acceptRoutingEvent(event: DepositSettingsRoutingEvent) {
        routingStateMachine.transition(event)
    }

    // Stays in the current state and only emits the dialog action.
    private fun State.showDialog(
            dialogCreator: DialogContentHolder.ContentCreator<*>,
            terminateOnCancel: Boolean,
    ): StateMachine.Graph.State.TransitionTo<State, List<DepositSettingsRoutingAction>> =
            StateMachine.Graph.State.TransitionTo(this, listOf(DepositSettingsRoutingAction.ShowDialog(dialogCreator, terminateOnCancel)))

    /**
     * Like showDialog, this targets the receiver state itself, so only the DismissDialog action
     * results.
     */
    private fun State.dismissDialog(): StateMachine.Graph.State.TransitionTo<State, List<DepositSettingsRoutingAction>> =
            StateMachine.Graph.State.TransitionTo(this, listOf(DepositSettingsRoutingAction.DismissDialog))

}
