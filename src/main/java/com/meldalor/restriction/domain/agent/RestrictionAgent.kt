/*
 * Derives three restriction flags for the current client from the session and restriction
 * watchers. Each flag uses switchMap on the signed-in state: false while signed out, the real
 * check while signed in. distinctUntilChanged then drops repeated values. On sign-out, switchMap
 * disposes the inner stream, so stale restriction data stops driving the flag.
 */
package com.meldalor.restriction.domain.agent

import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.sdk.SessionInfo
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * @see IRestrictionAgent
 */
internal class RestrictionAgent constructor(
    private val sessionWatcher: ISessionController.Watcher,
    private val restrictionWatcher: IRestrictionsController.Watcher) : IRestrictionAgent {

  /**
   * True when the bet restriction list is non-empty: one active restriction gives true, an empty
   * list gives false.
   */
  override val rxIsBettingRestricted: Observable<Boolean> = sessionWatcher
      .rxIsSignedIn
      .switchMap { isSignedIn ->
        if (isSignedIn)
          restrictionWatcher
              .rxBetRestrictions
              .map { it.isNotEmpty() }
        else Observable
            .just(false)
      }
      .distinctUntilChanged()

  /**
   * Empty session info values are skipped by filterSome, and missing attributes count as not
   * blocked.
   */
  override val rxIsSuperexpressBettingForbidden: Observable<Boolean> = sessionWatcher
      .rxIsSignedIn
      .switchMap { isSignedIn ->
        if (isSignedIn)
          sessionWatcher
              .rxSessionInfo
              .filterSome()
              .map { it.attributes?.isTotoBlocked ?: false }
        else Observable
            .just(false)
      }
      .distinctUntilChanged()

  override val rxIsSuperexpressAutobetForbidden: Observable<Boolean> = sessionWatcher
      .rxIsSignedIn
      .switchMap { isSignedIn ->
        if (isSignedIn)
          // Emits only once both streams have emitted. After that, blocked attributes or any bet
          // restriction give true; for example, unblocked with two restrictions yields true.
          Observables.combineLatest(
              restrictionWatcher
                  .rxAttributes
                  .map { (it as? Some<SessionInfo.Attributes>)?.value?.isTotoBlocked ?: false },
              restrictionWatcher
                  .rxBetRestrictions
                  .map { it.isNotEmpty() }
          ) { isBettingForbidden, isBettingRestricted -> isBettingForbidden || isBettingRestricted }
        else Observable
            .just(false)
      }.distinctUntilChanged()
}
