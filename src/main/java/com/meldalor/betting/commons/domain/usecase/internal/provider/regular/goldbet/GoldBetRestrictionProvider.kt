/*
 * Turns the stake limits stream into an optional gold bet restriction, which pairs the gold bet
 * with an error text from the content repository. Each limits emission is mapped synchronously, so
 * the repository is queried once for every emission that yields a restriction.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.goldbet

import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.betting.api.domain.usecase.internal.data.GoldBetRestriction
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.goldbet.IGoldBetRestrictionProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IStakeLimitsProvider
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.money.api.domain.GoldBet
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable

class GoldBetRestrictionProvider(
    stakeLimitsProvider: IStakeLimitsProvider,
    private val contentRepository: IContentRepositoryRx
): IGoldBetRestrictionProvider {

    override val rxGoldBetRestriction: Observable<Optional<GoldBetRestriction>> =
        stakeLimitsProvider.rxStakeLimits
            .map { optionalStakeLimits ->

                when(val stakeLimits = optionalStakeLimits.toNullable()) {

                    is StakeLimits.Permissive -> {
                        // These nested whens are used as values, so each must cover every
                        // subclass, and a new limits subtype will not compile until it is handled
                        // here.
                        when(stakeLimits) {
                            is StakeLimits.Permissive.Normal -> null
                            is StakeLimits.Permissive.AffectedByGoldBet -> {
                                // The permissive and prohibitive gold bet cases both produce the
                                // same kind of restriction, while Normal and absent limits give an
                                // empty Optional.
                                createGoldBetRestriction(stakeLimits.goldBet)
                            }
                        }
                    }

                    is StakeLimits.Prohibitive -> {
                        when(stakeLimits){
                            is StakeLimits.Prohibitive.GoldBetIncompatible -> {
                                createGoldBetRestriction(stakeLimits.goldBet)
                            }
                        }
                    }

                    null -> null

                }.toOptional()
            }

    private fun createGoldBetRestriction(goldBet: GoldBet): GoldBetRestriction {
        val optionalContentEntry: ContentEntry? = contentRepository.getPreparedEntryByAlias("maxBetAmountErrorText", "Content.Setting")
        // A missing entry or a missing value key falls back to emptyStringVO(), so a restriction
        // is still produced without content.
        val optionalStringVO = optionalContentEntry?.getOptionalIStringVO(ContentEntry.KEY_VALUE) ?: emptyStringVO()
        return GoldBetRestriction(goldBet, optionalStringVO)
    }

}
