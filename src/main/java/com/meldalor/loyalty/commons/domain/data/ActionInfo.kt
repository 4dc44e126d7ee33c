/*
 * Pairs a participation status with its action, both of network DTO types.
 */
package com.meldalor.loyalty.commons.domain.data

import com.meldalor.loyalty.commons.network.dto.ActionDTO
import com.meldalor.loyalty.commons.network.dto.ParticipationStatus

data class ActionInfo(
    val status: ParticipationStatus,
    val action: ActionDTO
)
