/*
 * Assembles the ident routing graph: given a GraphBuilder, it makes Dormant the starting state,
 * registers one definition for each IdentRouter.State subtype, and attaches a transition listener
 * built on the router. Each state's definition is a separate function object, and those shown map
 * incoming IdentRoutingEvent types to router calls. The router is the shared object that all
 * definitions act on, reached either directly or through this closure's router property.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

/**
 * This is a function type, so the instance itself can be handed to the state machine as its
 * graph-building block. router is public because state builders that receive this closure read it
 * as parent.router.
 */
internal class IdentRouterRoutingStateMachineClosure(
    val router: IdentRouter,
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>) -> Unit {

    override fun invoke(graphDsl: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>): Unit = with(graphDsl) {
        initialState(IdentRouter.State.Dormant)

        // Builders built with this@IdentRouterRoutingStateMachineClosure hold the closure rather
        // than the router and reach the router later through its router property; the others
        // receive the router directly.
        state(StateMachine.Matcher.any(IdentRouter.State.Dormant::class.java), IdentRouterRoutingStateMachineClosure1x1(this@IdentRouterRoutingStateMachineClosure))
        state(StateMachine.Matcher.any(IdentRouter.State.IdentMethodPartial::class.java), IdentRouterRoutingStateMachineClosure1x2(router))
        state(StateMachine.Matcher.any(IdentRouter.State.IdentMethodFull::class.java), IdentRouterRoutingStateMachineClosure1x3(router))
        state(StateMachine.Matcher.any(IdentRouter.State.IdentLevel::class.java), IdentRouterRoutingStateMachineClosure1x4(router))
        state(StateMachine.Matcher.any(IdentRouter.State.SimpleIdent::class.java), IdentRouterRoutingStateMachineClosure1x5(router))
        state(StateMachine.Matcher.any(IdentRouter.State.GosuslugiIdent::class.java), IdentRouterRoutingStateMachineClosure1x6(this@IdentRouterRoutingStateMachineClosure))
        state(StateMachine.Matcher.any(IdentRouter.State.CardIdent::class.java), IdentRouterRoutingStateMachineClosure1x7(this@IdentRouterRoutingStateMachineClosure))
        state(StateMachine.Matcher.any(IdentRouter.State.QiwiIdent::class.java), QiwiIdentStateBuilder(this@IdentRouterRoutingStateMachineClosure))
        state(StateMachine.Matcher.any(IdentRouter.State.RemoteIdent::class.java), RemoteIdentStateBuilder(this@IdentRouterRoutingStateMachineClosure))
        state(StateMachine.Matcher.any(IdentRouter.State.PassportDataCompletion::class.java), IdentRouterRoutingStateMachineClosure1x10(this@IdentRouterRoutingStateMachineClosure))
        state(StateMachine.Matcher.any(IdentRouter.State.PassportDataInput::class.java), IdentRouterRoutingStateMachineClosure1x11(router))
        // Terminated's definition is passed without a constructor call, so it is a single object
        // that takes neither the router nor the closure.
        state(StateMachine.Matcher.any(IdentRouter.State.Terminated::class.java), IdentRouterRoutingStateMachineClosure1x12)

        onTransition(IdentRouterRoutingStateMachineClosure1x13(router))
    }
}
