package com.meldalor.restriction.domain.agent

import io.reactivex.Observable

/**
 * Represents stats of current user in terms of restrictions.
 */
interface IRestrictionAgent {

  /**
   * Emits event with true if betting is restricted for now for signed in client.
   * Emits events only if something is changed.
   */
  val rxIsBettingRestricted: Observable<Boolean>

  /**
   * Emits true if Superexpress betting is restricted for now for signed in client.
   * Emits events only if something is changed.
   */
  val rxIsSuperexpressBettingForbidden: Observable<Boolean>

  /**
   * Emits true if Superexpress autobet is restricted for now for signed in client.
   * Emits events only if something is changed.
   */
  val rxIsSuperexpressAutobetForbidden: Observable<Boolean>
}
