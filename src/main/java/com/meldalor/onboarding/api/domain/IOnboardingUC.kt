/*
 * Use-case contract that marks onboardings as consumed by key and registers a list of configs,
 * emitting an optional screen payload to show.
 */
package com.meldalor.onboarding.api.domain

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.onboarding.api.domain.data.OnboardingConfig
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface IOnboardingUC {

    fun markOnboardingAsConsumed(key: String): Completable

    fun registerOnboardings(configs: List<OnboardingConfig>): Observable<Optional<BaseScreenPayload>>
}
