package com.meldalor.core.util.statemachine

/**
 * The state machine of core's commons under its older package. Its nested classes (GraphBuilder,
 * Matcher, Transition, Graph) are named through com.meldalor.core.commons.utils.statemachine.StateMachine.
 */
typealias StateMachine<STATE, EVENT, SIDE_EFFECT> =
    com.meldalor.core.commons.utils.statemachine.StateMachine<STATE, EVENT, SIDE_EFFECT>
