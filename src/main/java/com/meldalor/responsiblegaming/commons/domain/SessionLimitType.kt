/*
 * Lists the session limit types, each with its maximum hours; only hard limits carry a
 * SessionLimitKind.
 */
package com.meldalor.responsiblegaming.commons.domain

import com.meldalor.core.client.api.domain.data.SessionLimitKind

sealed class SessionLimitType(val maxHours: Int) {
    object Soft : SessionLimitType(maxHours = 24)
    sealed class Hard(maxHours: Int, val kind: SessionLimitKind) : SessionLimitType(maxHours = maxHours) {
        object Daily : Hard(maxHours = 24, kind = SessionLimitKind.DAILY)
        /**
         * 168 hours, seven full days.
         */
        object Weekly : Hard(maxHours = 24 * 7, kind = SessionLimitKind.WEEKLY)
        /**
         * Sized for the longest month: 31 days gives 744 hours.
         */
        object Monthly : Hard(maxHours = 24 * 31, kind = SessionLimitKind.MONTHLY)
    }
}
