/*
 * Adapts the Rx-based ILoyaltyController to coroutines. The entity stream becomes a Flow, and each
 * single-result call is awaited on the computation dispatcher from IDispatchersProvider. No state
 * is kept here, so every call goes straight to the controller.
 */
package com.solrerix.data.loyalty.impl

import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.data.loyalty.api.ILoyaltyRepository
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.network.dto.ProgressBannerFrameDTO
import com.meldalor.loyalty.commons.network.query.ProgressesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LoyaltyRepository @Inject constructor(
	private val dispatchersProvider: IDispatchersProvider,
	private val loyaltyController: ILoyaltyController
) : ILoyaltyRepository {

	override fun getLoyaltyEntities(): Flow<List<LoyaltyEntity>> {
		// The Flow is cold, so the controller's stream is subscribed only when the Flow is
		// collected, once for each collector.
		return loyaltyController.loyaltyEntitiesStream.asFlow()
	}

	override suspend fun getProgresses(): ProgressesResponse {
		return withContext(dispatchersProvider.computation) {
			// await suspends until the Rx source emits, and an Rx error is rethrown here as an
			// exception to the caller.
			loyaltyController.progresses.await()
		}
	}

	override suspend fun getProgressBannerFrames(promoId: String): List<ProgressBannerFrameDTO> {
		return withContext(dispatchersProvider.computation) {
			loyaltyController.getProgressBannerFrames(promoId).await()
		}
	}

	override suspend fun requestOnce() {
		withContext(dispatchersProvider.computation) {
			loyaltyController.requestOnce()
		}
	}
}
