package com.meldalor.core.commons.utils.statemachine

import java.util.concurrent.atomic.AtomicReference

/**
 * A finite state machine built with a small DSL: an initial state, per-state handlers for events
 * (each giving the next state and an optional side effect), and enter/exit/transition listeners
 * (enter and exit only when the state changes).
 * transition(event) moves the machine and returns what happened; an event without a handler in
 * the current state leaves it unchanged and yields Transition.Invalid.
 */
class StateMachine<STATE : Any, EVENT : Any, SIDE_EFFECT : Any> private constructor(
    private val graph: Graph<STATE, EVENT, SIDE_EFFECT>
) {

    private val currentState = AtomicReference(graph.initialState)

    val state: STATE
        get() = currentState.get()

    fun transition(event: EVENT): Transition<STATE, EVENT, SIDE_EFFECT> {
        val transition = synchronized(this) {
            val fromState = currentState.get()
            val result = transitionFrom(fromState, event)
            if (result is Transition.Valid) currentState.set(result.toState)
            result
        }
        graph.onTransitionListeners.forEach { it(transition) }
        // A state that is kept (dontTransition) is neither left nor entered again: only its side
        // effect goes out.
        if (transition is Transition.Valid && transition.toState !== transition.fromState) {
            definitionOf(transition.fromState)?.onExitListeners?.forEach { it(transition.fromState, event) }
            definitionOf(transition.toState)?.onEnterListeners?.forEach { it(transition.toState, event) }
        }
        return transition
    }

    /** A machine with this graph plus what init adds, starting from the current state. */
    fun with(init: GraphBuilder<STATE, EVENT, SIDE_EFFECT>.() -> Unit): StateMachine<STATE, EVENT, SIDE_EFFECT> =
        StateMachine(GraphBuilder(graph.copy(initialState = state)).apply(init).build())

    private fun definitionOf(state: STATE): Graph.State<STATE, EVENT, SIDE_EFFECT>? =
        graph.stateDefinitions.entries.firstOrNull { it.key.matches(state) }?.value

    private fun transitionFrom(fromState: STATE, event: EVENT): Transition<STATE, EVENT, SIDE_EFFECT> {
        val definition = definitionOf(fromState) ?: return Transition.Invalid(fromState, event)
        for ((matcher, createTransitionTo) in definition.transitions) {
            if (matcher.matches(event)) {
                val transitionTo = createTransitionTo(fromState, event)
                return Transition.Valid(fromState, event, transitionTo.toState, transitionTo.sideEffect)
            }
        }
        return Transition.Invalid(fromState, event)
    }

    sealed class Transition<out STATE : Any, out EVENT : Any, out SIDE_EFFECT : Any> {
        abstract val fromState: STATE
        abstract val event: EVENT

        data class Valid<out STATE : Any, out EVENT : Any, out SIDE_EFFECT : Any>(
            override val fromState: STATE,
            override val event: EVENT,
            val toState: STATE,
            val sideEffect: SIDE_EFFECT?
        ) : Transition<STATE, EVENT, SIDE_EFFECT>()

        data class Invalid<out STATE : Any, out EVENT : Any, out SIDE_EFFECT : Any>(
            override val fromState: STATE,
            override val event: EVENT
        ) : Transition<STATE, EVENT, SIDE_EFFECT>()
    }

    data class Graph<STATE : Any, EVENT : Any, SIDE_EFFECT : Any>(
        val initialState: STATE,
        val stateDefinitions: Map<Matcher<STATE, STATE>, State<STATE, EVENT, SIDE_EFFECT>>,
        val onTransitionListeners: List<(Transition<STATE, EVENT, SIDE_EFFECT>) -> Unit>
    ) {
        class State<STATE : Any, EVENT : Any, SIDE_EFFECT : Any> {
            val onEnterListeners = mutableListOf<(STATE, EVENT) -> Unit>()
            val onExitListeners = mutableListOf<(STATE, EVENT) -> Unit>()
            val transitions = linkedMapOf<Matcher<EVENT, EVENT>, (STATE, EVENT) -> TransitionTo<STATE, SIDE_EFFECT>>()

            data class TransitionTo<out STATE : Any, out SIDE_EFFECT : Any>(
                val toState: STATE,
                val sideEffect: SIDE_EFFECT?
            )
        }
    }

    /** Matches values of a class R, optionally narrowed by where { } conditions. */
    class Matcher<T : Any, out R : T> private constructor(private val clazz: Class<R>) {

        private val predicates = mutableListOf<(T) -> Boolean>({ clazz.isInstance(it) })

        fun where(predicate: R.() -> Boolean): Matcher<T, R> = apply {
            @Suppress("UNCHECKED_CAST")
            predicates.add { (it as R).predicate() }
        }

        fun matches(value: T): Boolean = predicates.all { it(value) }

        companion object {
            fun <T : Any, R : T> any(clazz: Class<R>): Matcher<T, R> = Matcher(clazz)

            inline fun <T : Any, reified R : T> any(): Matcher<T, R> = any(R::class.java)

            inline fun <T : Any, reified R : T> eq(value: R): Matcher<T, R> = any<T, R>().where { this == value }
        }
    }

    class GraphBuilder<STATE : Any, EVENT : Any, SIDE_EFFECT : Any>(
        graph: Graph<STATE, EVENT, SIDE_EFFECT>? = null
    ) {
        private var initialState: STATE? = graph?.initialState
        private val stateDefinitions = LinkedHashMap(graph?.stateDefinitions ?: emptyMap())
        private val onTransitionListeners = ArrayList(graph?.onTransitionListeners ?: emptyList())

        fun initialState(initialState: STATE) {
            this.initialState = initialState
        }

        fun <S : STATE> state(stateMatcher: Matcher<STATE, S>, init: StateDefinitionBuilder<S>.() -> Unit) {
            stateDefinitions[stateMatcher] = StateDefinitionBuilder<S>().apply(init).build()
        }

        inline fun <reified S : STATE> state(noinline init: StateDefinitionBuilder<S>.() -> Unit) {
            state(Matcher.any<STATE, S>(), init)
        }

        inline fun <reified S : STATE> state(state: S, noinline init: StateDefinitionBuilder<S>.() -> Unit) {
            state(Matcher.eq<STATE, S>(state), init)
        }

        fun onTransition(listener: (Transition<STATE, EVENT, SIDE_EFFECT>) -> Unit) {
            onTransitionListeners.add(listener)
        }

        fun build(): Graph<STATE, EVENT, SIDE_EFFECT> =
            Graph(requireNotNull(initialState) { "initialState is not set" }, stateDefinitions.toMap(), onTransitionListeners.toList())

        inner class StateDefinitionBuilder<S : STATE> {

            private val stateDefinition = Graph.State<STATE, EVENT, SIDE_EFFECT>()

            inline fun <reified E : EVENT> any(): Matcher<EVENT, E> = Matcher.any()

            inline fun <reified R : EVENT> eq(value: R): Matcher<EVENT, R> = Matcher.eq(value)

            fun <E : EVENT> on(
                eventMatcher: Matcher<EVENT, E>,
                createTransitionTo: S.(E) -> Graph.State.TransitionTo<STATE, SIDE_EFFECT>
            ) {
                @Suppress("UNCHECKED_CAST")
                stateDefinition.transitions[eventMatcher] = { state, event -> (state as S).createTransitionTo(event as E) }
            }

            inline fun <reified E : EVENT> on(
                noinline createTransitionTo: S.(E) -> Graph.State.TransitionTo<STATE, SIDE_EFFECT>
            ) {
                on(any<E>(), createTransitionTo)
            }

            inline fun <reified E : EVENT> on(
                event: E,
                noinline createTransitionTo: S.(E) -> Graph.State.TransitionTo<STATE, SIDE_EFFECT>
            ) {
                on(eq(event), createTransitionTo)
            }

            fun onEnter(listener: S.(EVENT) -> Unit) {
                @Suppress("UNCHECKED_CAST")
                stateDefinition.onEnterListeners.add { state, cause -> (state as S).listener(cause) }
            }

            fun onExit(listener: S.(EVENT) -> Unit) {
                @Suppress("UNCHECKED_CAST")
                stateDefinition.onExitListeners.add { state, cause -> (state as S).listener(cause) }
            }

            fun build(): Graph.State<STATE, EVENT, SIDE_EFFECT> = stateDefinition

            @Suppress("unused")
            fun S.transitionTo(state: STATE, sideEffect: SIDE_EFFECT? = null): Graph.State.TransitionTo<STATE, SIDE_EFFECT> =
                Graph.State.TransitionTo(state, sideEffect)

            @Suppress("unused")
            fun S.dontTransition(sideEffect: SIDE_EFFECT? = null): Graph.State.TransitionTo<STATE, SIDE_EFFECT> =
                transitionTo(this, sideEffect)
        }
    }

    companion object {
        fun <STATE : Any, EVENT : Any, SIDE_EFFECT : Any> create(
            init: GraphBuilder<STATE, EVENT, SIDE_EFFECT>.() -> Unit
        ): StateMachine<STATE, EVENT, SIDE_EFFECT> = StateMachine(GraphBuilder<STATE, EVENT, SIDE_EFFECT>().apply(init).build())
    }
}
