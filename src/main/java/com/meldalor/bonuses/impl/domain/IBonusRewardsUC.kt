/*
 * Declares bonus reward operations: requesting a bonus by id for a language, finding one by id
 * without a language, activating it, and triggering a rewards refresh.
 */
package com.meldalor.bonuses.impl.domain

import com.solrerix.domain.bonuses.model.Reward
import com.meldalor.bonuses.impl.ui.model.ActivationResult
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single

interface IBonusRewardsUC {

    /** @param lang Current language. ex: "ru"
     * @param rewardId id of reward
     */
    fun requestBonusById(lang: String, rewardId: String): Single<Optional<Reward.Bonus>>

    fun findBonusById(rewardId: String): Single<Optional<Reward.Bonus>>

    fun activateBonus(rewardId: String): Single<ActivationResult>

    fun triggerRewardsUpdate(lang: String): Completable
}
