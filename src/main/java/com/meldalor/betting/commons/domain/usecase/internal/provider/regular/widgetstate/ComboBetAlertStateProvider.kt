/*
 * Decides whether the combo-bet alert is visible and lets callers record that it was shown. Each
 * bundle list is filtered to combo items and switched to the onboarding stream for one fixed key.
 * Visibility is true only when onboarding reports shouldShow and at least one combo item exists.
 * markAsShown marks that same key as consumed in the onboarding controller.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.IComboBetAlertStateProvider
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint

import io.reactivex.Completable
import io.reactivex.Observable

internal class ComboBetAlertStateProvider(
    rxCouponItemBundles: Observable<List<CouponItemBundle>>,
    private val onboardingController: IOnboardingController,
) : IComboBetAlertStateProvider {

    /**
     * Each new bundle list unsubscribes the previous onboarding stream, because switchMap keeps
     * only the latest one alive. Earlier lists therefore stop emitting once a newer one arrives.
     */
    override val rxComboBetAlertIsVisible: Observable<Boolean> =
        rxCouponItemBundles
            .map { it.filter { bundle -> bundle.couponItem.isCombo } }
            .switchMap { comboBundles ->
                onboardingController.getOnboardingInfoAsStream(
                    key = FEATURE_ONBOARDING_KEY,
                    constraint = OnboardingConstraint()
                )
                    .map { it.shouldShow && comboBundles.isNotEmpty() }
            }

    override fun markAsShown(): Completable =
        onboardingController.markOnboardingAsConsumed(
            key = FEATURE_ONBOARDING_KEY
        )

    private companion object {
        // Shared by the visibility stream and markAsShown, so both read and update the same
        // onboarding record.
        const val FEATURE_ONBOARDING_KEY = "combo_factor_alert_key"
    }
}
