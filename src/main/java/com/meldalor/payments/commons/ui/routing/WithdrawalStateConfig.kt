/*
 * Builds the Withdrawal state of the payment routing graph by registering a handler for each
 * routing event type it accepts. Every event type except the ZALVOVIK redirect gets its own
 * handler object, and all of these are built with the same router. That redirect instead calls the
 * router directly from a lambda.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class WithdrawalStateConfig(private val router: PaymentRouter) : (StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.Withdrawal>) -> Unit {

    /**
     * Each call builds new handler instances, and all of them share this config's router.
     */
    override fun invoke(stateDefinition: StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.Withdrawal>) {

        // Form submission is registered only here; the WebPage state has no SubmitForm handler.
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.SubmitForm::class.java),
            WithdrawalSubmitFormHandler(router)
        )
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.SendNotification::class.java),
            WithdrawalSendNotificationHandler(router)
        )
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.ShowNotification::class.java),
            WithdrawalShowNotificationHandler(router)
        )
        // Dialog events reach dedicated handlers here, while the WebPage state forwards them
        // straight to router.showDialog and router.dismissDialog.
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.ShowDialog::class.java),
            WithdrawalShowDialogHandler(router)
        )
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.DismissDialog::class.java),
            WithdrawalDismissDialogHandler(router)
        )
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.FormRedirect::class.java),
            WithdrawalFormRedirectHandler(router)
        )
        // FormPage and InfoPage are matched separately by their concrete WebPageRedirect class, so
        // each gets its own handler.
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.WebPageRedirect.FormPage::class.java),
            WithdrawalWebPageFormPageHandler(router)
        )
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.WebPageRedirect.InfoPage::class.java),
            WithdrawalWebPageInfoPageHandler(router)
        )
        // Unlike the other events, the ZALVOVIK redirect needs no dedicated handler: it goes straight
        // to the router with the event's rid.
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.ZalvovikScreenRedirect::class.java)
        ) { event -> router.transitionToZalvovikScreen(this, event.rid) }
        // BackPressed goes through a handler here, whereas the WebPage state calls
        // router.transitionBack directly.
        stateDefinition.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.BackPressed::class.java),
            WithdrawalBackPressedHandler(router)
        )
    }
}
