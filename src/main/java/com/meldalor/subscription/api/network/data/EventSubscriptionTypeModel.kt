/*
 * Event subscription kinds, each holding a nullable type string; EVENT_PROCESS carries null.
 */
package com.meldalor.subscription.api.network.data

/**
 * Types of event subscriptions
 */
enum class EventSubscriptionTypeModel(val type: String?) {
    EVENT_PROCESS(null),
    EVENT_RESULT("result"),
    EVENT_START("start")
}
