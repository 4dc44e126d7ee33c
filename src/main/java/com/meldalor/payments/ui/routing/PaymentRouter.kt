/*
 * Runs payment screen navigation as a state machine. Each PaymentRoutingEvent passed to
 * acceptRoutingEvent goes to routingStateMachine, whose graph is built by
 * PaymentRouterRoutingStateMachineClosure around this router. The internal helpers build every
 * transition: each pairs the next State with an ordered list of PaymentRoutingAction values for
 * the UI. Navigation history is held in the prevState links of State objects, not in a separate
 * stack.
 */
package com.meldalor.payments.ui.routing

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.payments.ui.data.DepositPayload
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.payments.ui.data.PaymentWebPagePayload
import com.meldalor.payments.ui.data.WithdrawalPayload

class PaymentRouter(
    payload: PaymentPayload
) : IPaymentRouter {
    /**
     * Every state except Dormant records the state it was entered from. The chain of prevState
     * links therefore serves as the back stack, and transitionBack walks it one step at a time.
     */
    internal sealed class State(val prevState: State?) {
        object Dormant : State(null)
        class Deposit(prevState: State) : State(prevState)
        class Withdrawal(prevState: State) : State(prevState)
        class WebPage(prevState: State) : State(prevState)
        class Terminated(prevState: State) : State(prevState)
    }

    /**
     * Observers receive whole lists of actions and apply them in list order.
     */
    override val paymentRoutingActions: MutableLiveData<List<PaymentRoutingAction>> =
        SingleLiveEvent<List<PaymentRoutingAction>>()

    private val routingStateMachine = StateMachine.create<
        State,
        PaymentRoutingEvent,
        List<PaymentRoutingAction>
    >(
        PaymentRouterRoutingStateMachineClosure(this)
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * below routingStateMachine. If it were placed above, transition would be called on an
     * uninitialized field.
     */
    init {
        acceptRoutingEvent(PaymentRoutingEvent.Initialize(payload))
    }

    override fun acceptRoutingEvent(event: PaymentRoutingEvent) {
        routingStateMachine.transition(event)
    }

    /**
     * Keeps the current state and only asks the UI to show progress.
     */
    internal fun showProgress(state: State): StateMachine.Graph.State.TransitionTo<State, List<PaymentRoutingAction>> =
        StateMachine.Graph.State.TransitionTo(state, PaymentRoutingAction.ShowProgress.asList())

    /**
     * The state is unchanged. HideProgress comes first so that a spinner from showProgress does
     * not stay visible behind the dialog.
     */
    internal fun showDialog(
        state: State,
        dialogCreator: DialogContentHolder.ContentCreator<*>,
        terminateOnCancel: Boolean
    ): StateMachine.Graph.State.TransitionTo<State, List<PaymentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        state,
        listOf(
            PaymentRoutingAction.HideProgress,
            PaymentRoutingAction.ShowDialog(dialogCreator, terminateOnCancel)
        )
    )

    internal fun dismissDialog(state: State): StateMachine.Graph.State.TransitionTo<State, List<PaymentRoutingAction>> =
        StateMachine.Graph.State.TransitionTo(
            state,
            listOf(
                PaymentRoutingAction.HideProgress,
                PaymentRoutingAction.DismissDialog
            )
        )

    /**
     * Pushes a new Deposit whose prevState is the current state. From a Deposit, this stacks one
     * deposit screen over another.
     */
    internal fun transitionToDeposit(state: State, payload: DepositPayload): StateMachine.Graph.State.TransitionTo<State, List<PaymentRoutingAction>> =
        StateMachine.Graph.State.TransitionTo(
            State.Deposit(state),
            listOf(
                PaymentRoutingAction.HideProgress,
                PaymentRoutingAction.OpenDeposit(payload)
            )
        )

    internal fun transitionToWithdrawal(state: State, payload: WithdrawalPayload): StateMachine.Graph.State.TransitionTo<State, List<PaymentRoutingAction>> =
        StateMachine.Graph.State.TransitionTo(
            State.Withdrawal(state),
            listOf(
                PaymentRoutingAction.HideProgress,
                PaymentRoutingAction.OpenWithdrawal(payload)
            )
        )

    internal fun transitionToWebPage(state: State, payload: PaymentWebPagePayload): StateMachine.Graph.State.TransitionTo<State, List<PaymentRoutingAction>> =
        StateMachine.Graph.State.TransitionTo(
            State.WebPage(state),
            listOf(
                PaymentRoutingAction.HideProgress,
                PaymentRoutingAction.OpenWebPage(payload)
            )
        )

    /**
     * Example: Dormant -> Deposit(Dormant) -> WebPage(Deposit). Back from WebPage returns to that
     * same Deposit instance and emits PopBackStackInternally, preceded by UpdateSession when
     * requested. Back again finds prevState Dormant, so the router terminates instead.
     */
    internal fun transitionBack(state: State, shouldUpdateSession: Boolean): StateMachine.Graph.State.TransitionTo<State, List<PaymentRoutingAction>> = when {
        state.prevState != null && state.prevState !is State.Dormant -> {
            StateMachine.Graph.State.TransitionTo(
                state.prevState,
                listOfNotNull(
                    if (shouldUpdateSession) PaymentRoutingAction.UpdateSession else null,
                    PaymentRoutingAction.PopBackStackInternally
                )
            )
        }
        else -> terminate(state)
    }

    /**
     * Emits only PopBackStackExternally, leaving the payment flow rather than popping within it.
     */
    private fun terminate(state: State): StateMachine.Graph.State.TransitionTo<State, List<PaymentRoutingAction>> =
        StateMachine.Graph.State.TransitionTo(State.Terminated(state), PaymentRoutingAction.PopBackStackExternally.asList())

    private fun PaymentRoutingAction.asList(): List<PaymentRoutingAction> = listOf(this)
}
