/*
 * Coroutine-facing contract for loyalty data: a stream of loyalty entities, plus suspend calls for
 * progresses, promo banner frames and a one-off request.
 */
package com.solrerix.data.loyalty.api

import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.network.dto.ProgressBannerFrameDTO
import com.meldalor.loyalty.commons.network.query.ProgressesResponse
import kotlinx.coroutines.flow.Flow

interface ILoyaltyRepository {
	fun getLoyaltyEntities(): Flow<List<LoyaltyEntity>>

	suspend fun getProgresses(): ProgressesResponse

	suspend fun getProgressBannerFrames(promoId: String): List<ProgressBannerFrameDTO>

	suspend fun requestOnce()
}
