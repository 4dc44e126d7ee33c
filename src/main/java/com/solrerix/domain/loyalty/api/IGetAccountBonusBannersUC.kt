/*
 * Exposes a stream of the account bonus banners found in loyalty data.
 */
package com.solrerix.domain.loyalty.api

import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import kotlinx.coroutines.flow.Flow

interface IGetAccountBonusBannersUC {

    operator fun invoke(): Flow<List<LoyaltyEntity.AccountBonusBanner>>
}
