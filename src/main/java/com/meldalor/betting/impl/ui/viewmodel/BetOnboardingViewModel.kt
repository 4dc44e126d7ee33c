/*
 * View model for a two-page betting onboarding: it publishes a fixed list of page view objects
 * through LiveData when constructed and, whenever the screen stops, asks the onboarding use case
 * to mark the onboarding consumed. The list is never replaced after creation. The only feature
 * flag read is useBettingTermsV2, which picks the artwork for each page and is also passed into
 * each page object.
 */
package com.meldalor.betting.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.widget.onboarding.BetOnboardingPageVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.onboarding.api.domain.IOnboardingUC
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class BetOnboardingViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val onboardingUC: IOnboardingUC,
    private val appFeatures: IAppFeatures
) : BaseViewModel(scopesProvider, schedulersProvider), IBetOnboardingViewModel {

    /**
     * Built in the property initializer, so appFeatures is read once at construction; entries stay
     * in list order, combo system first, then combo quote.
     */
    override val state: MutableLiveData<List<IViewObject>> = MutableLiveData(
        listOf(
            BetOnboardingPageVO(
                "combo_system",
                BetOnboardingPageVO.Type.COMBO_SYSTEM,
                appFeatures.useBettingTermsV2,
                if (appFeatures.useBettingTermsV2) {
                    // With useBettingTermsV2 on, each page uses its artwork variant ending in _2;
                    // otherwise the base drawable is used.
                    IImageVO.Resource(R.drawable.bet_onboarding_combo_system_2)
                } else {
                    IImageVO.Resource(R.drawable.bet_onboarding_combo_system)
                }
            ),
            BetOnboardingPageVO(
                "combo_quote",
                BetOnboardingPageVO.Type.COMBO_QUOTE,
                appFeatures.useBettingTermsV2,
                if (appFeatures.useBettingTermsV2) {
                    IImageVO.Resource(R.drawable.bet_onboarding_combo_quote_2)
                } else {
                    IImageVO.Resource(R.drawable.bet_onboarding_combo_quote)
                }
            )
        )
    )

    /**
     * super.onStop runs first; after that, each stop, not just the first, sends a new request to
     * mark "combo_quote_feature" consumed.
     */
    override fun onStop() {
        super.onStop()
        // The result is ignored; the subscription is added to scopesProvider.onClearDisposables
        // rather than to anything tied to this stop.
        onboardingUC
            .markOnboardingAsConsumed("combo_quote_feature")
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }
}
