/*
 * Defines the bonuses data contract: suspend calls activate a reward by ID or a promo code and
 * refresh each reward kind for a language, returning FResult outcomes.
 */
package com.solrerix.data.bonuses.api

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.Optional
import com.solrerix.domain.bonuses.model.BonusActivationInfo
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.domain.bonuses.model.UsePromoCodeResult
import kotlinx.coroutines.flow.Flow

interface IBonusesRepository {

    suspend fun activateBonus(rewardID: String): FResult<BonusActivationInfo>
    suspend fun activatePromoCode(promoCode: String): FResult<UsePromoCodeResult>
    suspend fun updateBonuses(lang: String): FResult<Unit>
    suspend fun updateFreeBets(lang: String): FResult<Unit>
    suspend fun updateFreeSpins(lang: String, isFreespinsEnabled: Boolean): FResult<Unit>

    /**
     * Each stream wraps its list in Optional, so an absent value is distinct from an empty list.
     */
    val bonuses: Flow<Optional<List<Reward.Bonus>>>
    val freeBets: Flow<Optional<List<Reward.FreeBet>>>
    val freeSpins: Flow<Optional<List<Reward.FreeSpin>>>

}
