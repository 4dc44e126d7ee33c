/*
 * Gathers the participation status, action and progress for one promo id; all three are nullable,
 * so any may be absent.
 */
package com.meldalor.loyalty.commons.domain.data

import com.meldalor.loyalty.commons.network.dto.ActionDTO
import com.meldalor.loyalty.commons.network.dto.ParticipationStatus
import com.meldalor.loyalty.commons.network.dto.ProgressDTO

data class LoyaltyDTO(
        val promoId: String,
        val status: ParticipationStatus?,
        val action: ActionDTO?,
        val progress: ProgressDTO?)
