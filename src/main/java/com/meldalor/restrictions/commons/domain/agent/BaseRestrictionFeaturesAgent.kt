/*
 * Derives a betting-restriction flag for the signed-in user: while signed out it reports false,
 * and while signed in it reports whether the bet-restriction list is non-empty.
 */
package com.meldalor.restrictions.commons.domain.agent

import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.restrictions.api.domain.agent.IRestrictionFeaturesAgent
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import io.reactivex.Observable

abstract class BaseRestrictionFeaturesAgent(
    sessionWatcher: ISessionController.Watcher,
    private val restrictionWatcher: IRestrictionsController.Watcher,
) : IRestrictionFeaturesAgent {

    /**
     * switchMap drops the restriction subscription on sign-out, and distinctUntilChanged keeps
     * repeated equal flags, such as false then false, from re-emitting.
     */
    override val rxIsBettingRestricted: Observable<Boolean> = sessionWatcher.rxIsSignedIn
        .switchMap { isSignedIn ->
            if (isSignedIn) {
                restrictionWatcher.rxBetRestrictions
                    .map { it.isNotEmpty() }
            } else {
                Observable.just(false)
            }
        }
        .distinctUntilChanged()
}
