/*
 * Enum holding a single constant, ACTION_POPULARS, for UI data.
 */
package com.meldalor.subscription.impl.ui.data

enum class EventSubscriptionProblemStateAction {
    ACTION_POPULARS
}
