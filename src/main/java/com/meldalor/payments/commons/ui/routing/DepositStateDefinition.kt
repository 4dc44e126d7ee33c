/*
 * Builds the transition table for the payment router's deposit state. An instance is applied to
 * that state's definition builder and registers one handler per routing event. Most handlers hand
 * the current deposit state to shared transition factories or to PaymentRouter methods. The form
 * and web-page redirect handlers also build new payloads, and both carry over the origin screen
 * from the payload given at construction.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.payments.api.ui.data.DepositPayload
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.payments.api.ui.data.PaymentType
import com.meldalor.payments.api.ui.data.PaymentWebPagePayload

/**
 * The payload is fixed when the instance is created, so every redirect handler reads the same
 * origin screen instead of one taken from the current state.
 */
internal class DepositStateDefinition(
    private val router: PaymentRouter,
    private val payload: PaymentPayload,
) : (StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>
    .StateDefinitionBuilder<PaymentRouter.State.Deposit>) -> Unit {
    override fun invoke(
        stateDefinition: StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>
            .StateDefinitionBuilder<PaymentRouter.State.Deposit>
    ) {
        with(stateDefinition) {
            // The first four events are delegated to factory functions that are built once per
            // registration, each closing over the same router.
            on<PaymentRoutingEvent.SubmitForm>(
                createTransition = depositSubmitForm(router = router)
            )
            on<PaymentRoutingEvent.SendNotification>(
                createTransition = depositSendNotification(router = router)
            )
            on<PaymentRoutingEvent.ShowNotification>(
                createTransition = depositShowNotification(router = router)
            )
            on<PaymentRoutingEvent.ShowDialog>(
                createTransition = depositShowDialog(router = router)
            )
            // Dismissing a dialog needs only the current deposit state, which the handler receives
            // as its receiver and passes on as state.
            on<PaymentRoutingEvent.DismissDialog>(
                createTransition = { router.dismissDialog(state = this) }
            )
            // Restarts the deposit flow with the redirected form and its default facility.
            // Currency and sub-method are reset to null. The origin screen falls back when no
            // deposit part was given: a null depositPayload yields DepositFromScreen.unknown.
            on<PaymentRoutingEvent.FormRedirect> { event ->
                router.transitionToDeposit(
                    state = this,
                    payload = DepositPayload(
                        form = event.form,
                        currencyCode = null,
                        defaultFacilityId = event.defaultFacilityID,
                        subMethodCode = null,
                        fromScreen = payload.depositPayload?.fromScreen ?: PaymentPayload.DepositFromScreen.unknown,
                    )
                )
            }
            on<PaymentRoutingEvent.WebPageRedirect.FormPage> { event ->
                router.transitionToWebPage(
                    state = this,
                    payload = PaymentWebPagePayload(
                        url = event.url,
                        paymentType = PaymentType.DEPOSIT,
                        fromScreen = payload.depositPayload?.fromScreen ?: PaymentPayload.DepositFromScreen.unknown,
                    ),
                    isExternal = event.isExternal
                )
            }
            on<PaymentRoutingEvent.WebPageRedirect.InfoPage> { event ->
                router.transitionToWebPage(state = this, url = event.url)
            }
            on<PaymentRoutingEvent.BackPressed> {
                // Going back from a deposit never adds a notification.
                router.transitionBack(state = this, addNotification = false)
            }
            on<PaymentRoutingEvent.ZalvovikScreenRedirect>(
                createTransition = depositZalvovikScreenRedirect(router = router),
            )
        }
    }
}
