/*
 * Superexpress draw summary: id, StringVO jackpot and end time, info URL and pool range.
 */
package com.meldalor.superexpress.domain.info.model

import com.meldalor.core.vo.StringVO

data class SuperexpressInfo(
    val id: Long,
    val jackpot: StringVO,
    val endDateTime: StringVO,
    val infoUrl: String,
    val pool: SuperexpressPool
)
