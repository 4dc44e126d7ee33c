/*
 * Turns the repository's stream of loyalty entities into a stream that keeps only the account
 * bonus banner entries.
 */
package com.solrerix.domain.loyalty.impl

import com.solrerix.data.loyalty.api.ILoyaltyRepository
import com.solrerix.domain.loyalty.api.IGetAccountBonusBannersUC
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetAccountBonusBannersUC @Inject constructor(
    private val loyaltyRepository: ILoyaltyRepository
) : IGetAccountBonusBannersUC {

    override fun invoke(): Flow<List<LoyaltyEntity.AccountBonusBanner>> {
        // Each emission is filtered separately and keeps its original order. A list with no
        // banners emits an empty list rather than being skipped, and upstream errors pass through
        // unchanged.
        return loyaltyRepository.getLoyaltyEntities()
            .map { loyaltyEntities ->
                loyaltyEntities.filterIsInstance<LoyaltyEntity.AccountBonusBanner>()
            }
    }
}
