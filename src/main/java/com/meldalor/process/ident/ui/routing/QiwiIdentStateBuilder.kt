/*
 * Defines how the QiwiIdent state reacts to routing events by binding each event type to a router
 * call. The outcome events (cancel, reject, acknowledge and dismiss) each pass IdentMethod.QIWI,
 * so the router is told which method ended. Text-driven screen requests, passport-data input and
 * back navigation forward the event's own data, or nothing.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod

internal class QiwiIdentStateBuilder(
    private val parent: IdentRouterRoutingStateMachineClosure,
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.QiwiIdent>) -> Unit {

    /**
     * Nesting with over parent.router and stateDsl puts both in scope, so the on registrations and
     * the handler calls inside them resolve without qualifiers.
     */
    override fun invoke(stateDsl: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.QiwiIdent>): Unit = with(parent.router) { with(stateDsl) {
        on(StateMachine.Matcher.any(IdentRoutingEvent.ShowScreenByTypeFromText::class.java)) { event -> this.showScreenByTypeFromText(event.type) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.CancelIdentProcess::class.java)) { _ -> this.cancelIdent(IdentMethod.QIWI) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.IdentProcessRejected::class.java)) { _ -> this.rejectIdent(IdentMethod.QIWI) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgeIdentCompletion::class.java)) { _ -> this.completeIdent(IdentMethod.QIWI) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.DismissIdentCompletion::class.java)) { _ -> this.dismissIdentCompletion(IdentMethod.QIWI) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.ShowPassportDataInput::class.java)) { event -> this.transitionToPassportDataInput(event.payload) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java)) { _ -> this.transitionBack() }
    }
}
}
