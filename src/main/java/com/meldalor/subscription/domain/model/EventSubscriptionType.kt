/*
 * Kinds of event subscription, with a check for the remote kinds and a default kind chosen from an
 * event's LineType.
 */
package com.meldalor.subscription.domain.model

import com.meldalor.sdk.line.model.LineType

enum class EventSubscriptionType {
    /**
     * Declaration order matters because EventSubscriptionConverter stores each constant's ordinal.
     */
    FAVORITE,
    EVENT_PROCESS,
    EVENT_RESULT,
    EVENT_START,
    NO_FAVORITE;

    /**
     * True only for the three EVENT_ kinds; FAVORITE and NO_FAVORITE give false.
     */
    fun isRemoteSubscription() =
        this == EVENT_PROCESS || this == EVENT_RESULT || this == EVENT_START


    companion object {
        /**
         * LIVE gives EVENT_PROCESS, and every other LineType gives EVENT_START.
         */
        fun getDefaultTypeForLineType(lineType: LineType) =
            if (lineType == LineType.LIVE) {
                EVENT_PROCESS
            } else {
                EVENT_START
            }
    }
}
