/*
 * Carries one score as received from the network and converts it into the shared
 * LiveEventInfoScore model.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto

import com.meldalor.core.sportbook.api.event.LiveEventInfoScore

class ScoreDTO(
    val c1: String?,
    val c2: String?,
    val ds1: String?,
    val ds2: String?,
    val serve: Int?,
    val comment: String?
) {
    /**
     * A missing c1 becomes "0". ds1 and ds2 pass through only when useSpecialScore is true. serve
     * and comment are not used, and the fifth argument is always null.
     */
    fun mapToLiveEventInfoScore(useSpecialScore: Boolean): LiveEventInfoScore {
        return LiveEventInfoScore(
            c1 ?: "0",
            c2,
            if (useSpecialScore) ds1 else null,
            if (useSpecialScore) ds2 else null,
            null
        )
    }
}
