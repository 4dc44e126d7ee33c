/*
 * Defines the RemoteIdent state's event handling, which mirrors the Qiwi state but passes
 * IdentMethod.REMOTE for the outcome events. It differs by handling RedirectToQiwiIdent, which
 * moves into the Qiwi flow, and by registering no ShowPassportDataInput handler.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentPayload

internal class RemoteIdentStateBuilder(
    private val parent: IdentRouterRoutingStateMachineClosure,
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.RemoteIdent>) -> Unit {

    /**
     * As in the Qiwi builder, both receivers are opened so the handlers can resolve against either
     * one.
     */
    override fun invoke(stateDsl: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.RemoteIdent>): Unit = with(parent.router) { with(stateDsl) {
        on(StateMachine.Matcher.any(IdentRoutingEvent.ShowScreenByTypeFromText::class.java)) { event -> this.showScreenByTypeFromText(event.type) }
        // Builds a new QiwiIdentPayload from the event's processId, so the Qiwi flow is entered
        // for the same process id; the false and true literals are passed as they stand.
        on(StateMachine.Matcher.any(IdentRoutingEvent.RedirectToQiwiIdent::class.java)) { event -> this.transitionToQiwiIdent(QiwiIdentPayload(event.processId, false), true) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.CancelIdentProcess::class.java)) { _ -> this.cancelIdent(IdentMethod.REMOTE) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.IdentProcessRejected::class.java)) { _ -> this.rejectIdent(IdentMethod.REMOTE) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgeIdentCompletion::class.java)) { _ -> this.completeIdent(IdentMethod.REMOTE) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.DismissIdentCompletion::class.java)) { _ -> this.dismissIdentCompletion(IdentMethod.REMOTE) }
        on(StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java)) { _ -> this.transitionBack() }
    }
}
}
