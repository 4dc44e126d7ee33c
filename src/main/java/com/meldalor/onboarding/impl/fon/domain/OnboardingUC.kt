/*
 * Chooses which onboarding screen to present from an ordered list of configs by combining the live
 * show decisions the controller streams for each key. Consuming an onboarding is passed to the
 * controller, and its write re-triggers these streams.
 */
package com.meldalor.onboarding.impl.fon.domain

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.onboarding.api.domain.IOnboardingUC
import com.meldalor.onboarding.api.domain.data.OnboardingConfig
import com.meldalor.onboarding.api.domain.data.OnboardingInfo
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

class OnboardingUC @Inject constructor(
    private val onboardingController: IOnboardingController
) : IOnboardingUC {

    override fun registerOnboardings(
        configs: List<OnboardingConfig>
    ): Observable<Optional<BaseScreenPayload>> {
        // Each stream starts with a stored read, so combineLatest emits once all have emitted,
        // then again on every update. An empty list completes without emitting.
        return configs
            .map { onboardingConfig ->
                onboardingController.getOnboardingInfoAsStream(onboardingConfig.key, onboardingConfig.constraint)
                    .map { onboardingConfig.payload to it }
            }
            .run {
                // combineLatest supplies an untyped array, so each value is cast back to its
                // payload and info pair. Order is priority: the first config whose info says show
                // wins. If none does, an empty Optional is emitted.
                Observable.combineLatest(this) { values ->
                    values.asList()
                        .map { it as Pair<BaseScreenPayload, OnboardingInfo> }
                        .firstOrNull { (_, info) -> info.shouldShow }
                        ?.first
                        .toOptional()
                }
            }
    }

    override fun markOnboardingAsConsumed(key: String): Completable {
        return onboardingController.markOnboardingAsConsumed(key)
    }
}
