/*
 * Models session limit kinds with their maximum length in hours: one soft limit, and hard limits
 * that also carry the SDK's SessionLimitKind.
 */
package com.meldalor.responsiblegaming.domain

import com.meldalor.sdk.client.model.SessionLimitKind

sealed class SessionLimitType(val maxHours: Int) {

    object Soft : SessionLimitType(maxHours = 24)

    sealed class Hard(maxHours: Int, val kind: SessionLimitKind) : SessionLimitType(maxHours) {
        object Daily : Hard(maxHours = 24, kind = SessionLimitKind.DAILY)
        /**
         * Caps work out to 24, 168 and 744 hours.
         */
        object Weekly : Hard(maxHours = 24 * 7, kind = SessionLimitKind.WEEKLY)
        object Monthly : Hard(maxHours = 24 * 31, kind = SessionLimitKind.MONTHLY)
    }
}
