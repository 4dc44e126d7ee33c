/*
 * Routes a payment flow between deposit forms, withdrawal forms and web pages by feeding
 * PaymentRoutingEvent values into a StateMachine whose handlers return the next State plus a list
 * of PaymentRoutingAction for the UI. Construction sends Initialize with the constructor payload,
 * and every later event enters through acceptRoutingEvent. Each handler either keeps the current
 * state and only emits actions, or pushes a new state that remembers the one it came from. The
 * onTransition hook publishes each valid transition's action list to paymentRoutingActions.
 * BackPressed unwinds the prevState chain until the flow reaches Terminated.
 */
package com.meldalor.payments.commons.ui.routing

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.core.commons.utils.statemachine.StateMachine.Graph.State.TransitionTo
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.payments.api.ui.data.DepositPayload
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.payments.api.ui.data.PaymentType
import com.meldalor.payments.api.ui.data.PaymentWebPagePayload
import com.meldalor.payments.api.ui.data.WithdrawalPayload
import com.meldalor.payments.commons.ui.state.PaymentNotification
import timber.log.Timber

internal class PaymentRouter(private val payload: PaymentPayload) : IPaymentRouter {

    /**
     * Each state except Dormant keeps the state it was entered from, so following prevState links
     * walks the back stack; the private constructor limits states to these nested types.
     */
    internal sealed class State private constructor(val prevState: State?) {

        object Dormant : State(null)

        class Deposit(prevState: State) : State(prevState)

        class Withdrawal(prevState: State) : State(prevState)

        class WebPage(prevState: State) : State(prevState)

        class ZalvovikActivity(prevState: State) : State(prevState)

        class Terminated(prevState: State) : State(prevState)
    }

    /**
     * The value is set with LiveData.value from onTransition, so acceptRoutingEvent, and
     * construction itself through init, must run on the main thread.
     */
    override val paymentRoutingActions: MutableLiveData<List<PaymentRoutingAction>> =
        SingleLiveEvent()

    /**
     * This property is declared after paymentRoutingActions and before the init block, so both
     * exist when init sends the first event.
     */
    private val routingStateMachine: StateMachine<State, PaymentRoutingEvent, List<PaymentRoutingAction>> =
        StateMachine.create<State, PaymentRoutingEvent, List<PaymentRoutingAction>> {
            initialState(State.Dormant)

            state<State.Dormant> {
                // A missing sub-payload is replaced by a default one: a DEPOSIT payload with no
                // depositPayload opens a deposit form built from nulls with fromScreen unknown.
                on<PaymentRoutingEvent.Initialize> {
                    when (it.payload.type) {
                        PaymentType.DEPOSIT -> {
                            transitionToDeposit(
                                it.payload.depositPayload
                                    ?: DepositPayload(
                                        null,
                                        null,
                                        null,
                                        null,
                                        PaymentPayload.DepositFromScreen.unknown
                                    )
                            )
                        }
                        PaymentType.WITHDRAWAL -> {
                            transitionToWithdrawal(
                                it.payload.withdrawalPayload ?: WithdrawalPayload(null, null)
                            )
                        }
                    }
                }
                on<PaymentRoutingEvent.BackPressed> { transitionBack(false) }
            }

            // Most handlers here return the current state and only emit actions; FormRedirect and
            // non-external form pages push a new state on top of this Deposit.
            state<State.Deposit> {
                on<PaymentRoutingEvent.SubmitForm> { showProgress() }
                on<PaymentRoutingEvent.SendNotification> {
                    sendNotification(it.message, it.navigateBack)
                }
                on<PaymentRoutingEvent.ShowNotification> { showNotification(it.navigateBack) }
                on<PaymentRoutingEvent.ShowDialog> {
                    showDialog(it.dialogCreator, it.terminateOnCancel, it.isCancelable)
                }
                on<PaymentRoutingEvent.ZalvovikScreenRedirect> { transitionToZalvovikScreen(it.rid) }
                on<PaymentRoutingEvent.DismissDialog> { dismissDialog() }
                // A redirect to another deposit form starts a fresh payload; the entry screen is
                // carried over so the new form still reports where the flow began.
                on<PaymentRoutingEvent.FormRedirect> {
                    // Here `payload` is the router's constructor payload, not the event's, so
                    // every redirected form reuses the fromScreen given at construction, or
                    // unknown if that payload had no depositPayload.
                    transitionToDeposit(
                        DepositPayload(it.form, null, it.defaultFacilityID, null, payload.depositPayload?.fromScreen ?: PaymentPayload.DepositFromScreen.unknown)
                    )
                }
                on<PaymentRoutingEvent.WebPageRedirect.FormPage> {
                    // An external form page leaves the router in Deposit; only an in-app page
                    // pushes WebPage.
                    transitionToWebPage(
                        PaymentWebPagePayload(it.url, PaymentType.DEPOSIT, payload.depositPayload?.fromScreen ?: PaymentPayload.DepositFromScreen.unknown),
                        it.isExternal
                    )
                }
                on<PaymentRoutingEvent.WebPageRedirect.InfoPage> { transitionToWebPage(it.url) }
                on<PaymentRoutingEvent.BackPressed> { transitionBack(false) }
            }

            // Withdrawal redirects carry only the new form, and web form pages pass null where
            // deposits pass the entry screen.
            state<State.Withdrawal> {
                on<PaymentRoutingEvent.SubmitForm> { showProgress() }
                on<PaymentRoutingEvent.SendNotification> {
                    sendNotification(it.message, it.navigateBack)
                }
                on<PaymentRoutingEvent.ShowNotification> { showNotification(it.navigateBack) }
                on<PaymentRoutingEvent.ShowDialog> {
                    showDialog(it.dialogCreator, it.terminateOnCancel, it.isCancelable)
                }
                on<PaymentRoutingEvent.DismissDialog> { dismissDialog() }
                on<PaymentRoutingEvent.FormRedirect> { transitionToWithdrawal(WithdrawalPayload(it.form, null)) }
                on<PaymentRoutingEvent.WebPageRedirect.FormPage> {
                    transitionToWebPage(PaymentWebPagePayload(it.url, PaymentType.WITHDRAWAL, null), it.isExternal)
                }
                on<PaymentRoutingEvent.WebPageRedirect.InfoPage> { transitionToWebPage(it.url) }
                on<PaymentRoutingEvent.ZalvovikScreenRedirect> { transitionToZalvovikScreen(it.rid) }
                on<PaymentRoutingEvent.BackPressed> { transitionBack(false) }
            }

            // A web page handles no SubmitForm and no redirects; it can show notifications and
            // dialogs or go back.
            state<State.WebPage> {
                on<PaymentRoutingEvent.SendNotification> {
                    sendNotification(it.message, it.navigateBack)
                }
                on<PaymentRoutingEvent.ShowNotification> { showNotification(it.navigateBack) }
                on<PaymentRoutingEvent.ShowDialog> {
                    showDialog(it.dialogCreator, it.terminateOnCancel, it.isCancelable)
                }
                on<PaymentRoutingEvent.DismissDialog> { dismissDialog() }
                // Back from a web page asks for a session update on the way.
                on<PaymentRoutingEvent.BackPressed> { transitionBack(true) }
            }

            // Terminated registers no handlers, and only terminate() creates it.
            state<State.Terminated> { }

            onTransition { transition ->
                val validTransition = transition as? StateMachine.Transition.Valid ?: return@onTransition
                validTransition.sideEffect?.let { paymentRoutingActions.value = it }
            }
        }

    init {
        // The Dormant-to-form transition and its first action list are therefore produced during
        // construction.
        acceptRoutingEvent(PaymentRoutingEvent.Initialize(payload))
    }

    override fun acceptRoutingEvent(event: PaymentRoutingEvent) {
        routingStateMachine.transition(event)
    }

    private fun State.showProgress(): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(this, PaymentRoutingAction.ShowProgress.asList())

    private fun State.sendNotification(
        message: PaymentNotification,
        navigateBack: Boolean,
    ): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(
            this,
            PaymentRoutingAction.SendNotification(message, navigateBack).asList()
        )

    /**
     * With navigateBack the state stays the same while the UI is told to leave the payment
     * screens, for example [HideProgress, PopBackStackExternally].
     */
    private fun State.showNotification(navigateBack: Boolean): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(
            this,
            when (navigateBack) {
                false -> listOf(PaymentRoutingAction.HideProgress)
                true -> listOf(
                    PaymentRoutingAction.HideProgress,
                    PaymentRoutingAction.PopBackStackExternally,
                )
            }
        )

    /**
     * HideProgress comes first in the list, so a dialog replaces any spinner started by
     * SubmitForm.
     */
    private fun State.showDialog(
        dialogCreator: IDialogContentCreator<*>,
        terminateOnCancel: Boolean,
        isCancelable: Boolean,
    ): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(
            this,
            listOf(
                PaymentRoutingAction.HideProgress,
                PaymentRoutingAction.ShowDialog(
                    dialogCreator,
                    terminateOnCancel,
                    isCancelable,
                )
            )
        )

    private fun State.dismissDialog(): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(
            this,
            listOf(
                PaymentRoutingAction.HideProgress,
                PaymentRoutingAction.DismissDialog,
            )
        )

    /**
     * The new Deposit records the caller as its previous state; from Dormant this gives
     * Deposit(prev = Dormant), which later lets back terminate the flow.
     */
    private fun State.transitionToDeposit(payload: DepositPayload): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(
            State.Deposit(this),
            listOf(PaymentRoutingAction.HideProgress, PaymentRoutingAction.OpenDeposit(payload))
        )

    private fun State.transitionToWithdrawal(payload: WithdrawalPayload): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(
            State.Withdrawal(this),
            listOf(PaymentRoutingAction.HideProgress, PaymentRoutingAction.OpenWithdrawal(payload))
        )

    /**
     * Only an in-app page becomes a back-stack entry; an external page leaves the state unchanged,
     * so a later back press is handled by the current form state.
     */
    private fun State.transitionToWebPage(
        payload: PaymentWebPagePayload,
        isExternal: Boolean,
    ): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(
            when {
                !isExternal -> State.WebPage(this)
                else -> this
            },
            listOf(
                PaymentRoutingAction.HideProgress,
                PaymentRoutingAction.OpenWebPage
                    .FormPage(payload, isExternal)
            )
        )

    private fun State.transitionToWebPage(url: String): TransitionTo<State, List<PaymentRoutingAction>> {
        // Uri.parse does not validate, so problems show up only when the query is read or rebuilt
        // below.
        val uri = Uri.parse(url)
        // Adds webview=true unless the URL already carries a webview parameter
        val webViewUrl = try {
            when {
                // The isHierarchical check runs first because reading query parameters on an
                // opaque URI such as a mailto URI throws; such URIs, and URIs already carrying
                // webview in any value, pass through unchanged.
                uri.isHierarchical && uri.getQueryParameter("webview") == null ->
                    uri.buildUpon()
                        .appendQueryParameter("webview", "true")
                        .build()
                        .toString()
                else -> uri
            }.toString()
        } catch (e: Exception) {
            // On any failure the error is logged and the unmodified url is used, so an info page
            // still opens.
            Timber.e(e)
            url
        }
        // Info pages never push a state, so back from them is handled by the current form state.
        return TransitionTo(
            this,
            listOf(
                PaymentRoutingAction.HideProgress,
                PaymentRoutingAction.OpenWebPage
                    .InfoPage(webViewUrl)
            )
        )
    }

    /**
     * The external screen is opened without a state change, so the router stays on the current
     * form.
     */
    private fun State.transitionToZalvovikScreen(rid: String): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(
            this,
            listOf(
                PaymentRoutingAction.HideProgress,
                PaymentRoutingAction.OpenZalvovikScreen(rid)
            )
        )

    // Without a previous state other than Dormant the router terminates
    private fun State.transitionBack(shouldUpdateSession: Boolean): TransitionTo<State, List<PaymentRoutingAction>> =
        when (val prevState = this.prevState) {
            // Example: Dormant, then Deposit(prev Dormant), then WebPage(prev Deposit). Back on
            // WebPage returns the stored Deposit with [UpdateSession, PopBackStackInternally];
            // back again finds Dormant and terminates. Back in Dormant itself finds null and also
            // terminates.
            null, is State.Dormant -> terminate()
            else -> TransitionTo(
                prevState,
                listOfNotNull(
                    when (shouldUpdateSession) {
                        // listOfNotNull drops the null branch, so without a session update the
                        // list is just [PopBackStackInternally].
                        true -> PaymentRoutingAction.UpdateSession
                        else -> null
                    },
                    PaymentRoutingAction.PopBackStackInternally,
                )
            )
        }

    /**
     * The state being left is kept as Terminated's prevState, and the UI is told to leave the
     * payment screens entirely.
     */
    private fun State.terminate(): TransitionTo<State, List<PaymentRoutingAction>> =
        TransitionTo(
            State.Terminated(this),
            PaymentRoutingAction.PopBackStackExternally.asList()
        )

    /**
     * Wraps a single action for handlers that emit only one action.
     */
    private fun PaymentRoutingAction.asList(): List<PaymentRoutingAction> =
        listOf(this)
}
