/*
 * Domain contract that exposes a reactive stream of betting-restriction flags.
 */
package com.meldalor.restrictions.api.domain.agent

import io.reactivex.Observable

interface IRestrictionFeaturesAgent {

    /**
     * Эмитит признак ограничения ставок.
     */
    val rxIsBettingRestricted: Observable<Boolean>
}
