/*
 * Event subscription kinds; isRemoteSubscription is true only for the three EVENT_ values.
 */
package com.meldalor.core.api.data

/** @suppress */
enum class EventSubscriptionType {
    FAVORITE, EVENT_PROCESS, EVENT_RESULT, EVENT_START, NO_FAVORITE;

    fun isRemoteSubscription(): Boolean = this == EVENT_PROCESS
            || this == EVENT_RESULT
            || this == EVENT_START
}
