/*
 * Contract for recording that an onboarding identified by a key was consumed and for observing
 * whether it should be shown under given constraints.
 */
package com.meldalor.onboarding.api.domain

import com.meldalor.onboarding.api.domain.data.OnboardingConstraint
import com.meldalor.onboarding.api.domain.data.OnboardingInfo
import io.reactivex.Completable
import io.reactivex.Observable

interface IOnboardingController {

    fun markOnboardingAsConsumed(key: String): Completable

    fun getOnboardingInfoAsStream(key: String, constraint: OnboardingConstraint): Observable<OnboardingInfo>
}
