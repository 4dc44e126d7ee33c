/*
 * Drives the deposit settings navigation with a state machine that has three screen states, and
 * publishes routing actions for something else to carry out. Construction moves it from Dormant to
 * Settings. After that, events arrive only through acceptRoutingEvent. Each valid transition that
 * carries actions writes them, together with the target state, to depositSettingsRoutingActions.
 */
package com.meldalor.paymentsettings.commons.domain.routing

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.dialog.android.api.IDialogContentCreator

class DepositSettingsRouter : IDepositSettingsRouter {

	sealed class State {
		object Dormant : State()
		object Settings : State()
		object NewCardWallet : State()
	}

	override val depositSettingsRoutingActions: MutableLiveData<DepositSettingsRoutingActionsBundle> = SingleLiveEvent()

	private val routingStateMachine = StateMachine.create<State, DepositSettingsRoutingEvent, List<DepositSettingsRoutingAction>> {
		initialState(State.Dormant)

		state<State.Dormant> {
			on<DepositSettingsRoutingEvent.ShowSettingsScreen> {
				transitionTo(State.Settings, listOf(DepositSettingsRoutingAction.OpenSettingsScreen))
			}
		}

		state<State.Settings> {
			// From Settings, GoBack returns to Dormant and pops the external back stack. From
			// NewCardWallet, it returns to Settings and pops the internal one.
			on<DepositSettingsRoutingEvent.ShowNewCardWalletScreen> {
				transitionTo(State.NewCardWallet, listOf(DepositSettingsRoutingAction.OpenNewCardWalletScreen))
			}
			on<DepositSettingsRoutingEvent.GoBack> {
				transitionTo(State.Dormant, listOf(DepositSettingsRoutingAction.PopBackStackExternally))
			}
		}

		state<State.NewCardWallet> {
			// Dialog events are handled only in NewCardWallet. They keep the current state and
			// only emit a show or dismiss action.
			on<DepositSettingsRoutingEvent.ShowDialog> {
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
			// Only valid transitions with a non-null action list are published. The bundle carries
			// the target state so that observers know where routing ended.
			if (it is StateMachine.Transition.Valid) {
				it.sideEffect?.let { sideEffect ->
					depositSettingsRoutingActions.value = DepositSettingsRoutingActionsBundle(sideEffect, it.toState)
				}
			}
		}
	}

	init {
		// Start on the settings screen, so that GoBack from it pops the external back stack.
		routingStateMachine.transition(DepositSettingsRoutingEvent.ShowSettingsScreen)
	}

	override fun acceptRoutingEvent(event: DepositSettingsRoutingEvent) {
		routingStateMachine.transition(event)
	}

	//region Dialog State Transitions

	private fun State.showDialog(
		dialogCreator: IDialogContentCreator<*>,
		terminateOnCancel: Boolean,
	) = StateMachine.Graph.State.TransitionTo(
		this,
		listOf(DepositSettingsRoutingAction.ShowDialog(dialogCreator, terminateOnCancel)),
	)

	private fun State.dismissDialog() = StateMachine.Graph.State.TransitionTo(
		this,
		listOf(DepositSettingsRoutingAction.DismissDialog),
	)

	//endregion
}
