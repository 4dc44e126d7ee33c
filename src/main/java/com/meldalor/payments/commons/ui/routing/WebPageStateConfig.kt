package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

/**
 * The WebPage state handles a smaller event set than Withdrawal; form submission and the form,
 * page and ZALVOVIK redirects are not registered here, so they are not handled while a web page is
 * shown.
 */
internal class WebPageStateConfig(private val router: PaymentRouter) : (StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.WebPage>) -> Unit {

    override fun invoke(stateDefinition: StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.WebPage>) {

        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.SendNotification::class.java)
        ) { event -> router.sendNotification(this, event.message, event.navigateBack) }
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.ShowNotification::class.java)
        ) { event -> router.showNotification(this, event.navigateBack) }
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.ShowDialog::class.java)
        ) { event ->
            router.showDialog(
                this,
                event.dialogCreator,
                event.terminateOnCancel,
                event.isCancelable
            )
        }
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.DismissDialog::class.java)
        ) { _ -> router.dismissDialog(this) }
        // Back always calls transitionBack with true here, whatever the page shows.
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.BackPressed::class.java)
        ) { _ -> router.transitionBack(this, true) }
    }
}
