/*
 * Drives a LiveData flag that shows or hides a quotes-count bubble based on onboarding state.
 * calculateQuotesCountBubbleState listens to the onboarding stream for a key. When it says to show
 * and the app variant is PARIBET_RU, the flag goes true and a 10-second timer starts. When the
 * timer fires, the key is marked consumed and the flag goes false. Every subscription is added to
 * the scope's onClearDisposables, so they are all disposed together.
 */
package com.meldalor.core.sportbook.impl.fon.bubble

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.sportbook.api.bubble.IQuotesCountBubbleVMDelegate
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class QuotesCountBubbleVMDelegate @Inject constructor(
    private val appMetaInfo: IAppMetaInfo,
    private val scopesProvider: IScopesProvider,
    private val onboardingController: IOnboardingController,
) : IQuotesCountBubbleVMDelegate {

    /**
     * Written only through postValue, so it can be set from any thread; it holds no value until
     * one of the methods posts.
     */
    override val isQuotesCountBubbleEnabled = MutableLiveData<Boolean>()

    override fun setQuotesCountBubbleDisabled() {
        isQuotesCountBubbleEnabled.postValue(false)
    }

    override fun calculateQuotesCountBubbleState(key: String) {
        // Each call adds another subscription, and every qualifying emission starts its own timer.
        onboardingController.getOnboardingInfoAsStream(
            key,
            OnboardingConstraint(
                appVersionConstraint = OnboardingConstraint.AppVersionConstraint(64701, false)
            )
        )
            .subscribe { onboardingInfo ->
                if (onboardingInfo.shouldShow && appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                    isQuotesCountBubbleEnabled.postValue(true)
                    startTimerForQuotesCountBubble(key)
                } else {
                    isQuotesCountBubbleEnabled.postValue(false)
                }
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The flag is cleared only inside the subscribe callback, after markOnboardingAsConsumed
     * signals, not immediately.
     */
    override fun consumeQuotesCountBubble(key: String) {
        onboardingController.markOnboardingAsConsumed(key)
            .subscribe {
                isQuotesCountBubbleEnabled.postValue(false)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    // Marks the bubble as consumed once it has been shown for TIME_FOR_CONSUME seconds.
    private fun startTimerForQuotesCountBubble(key: String) {
        Single.timer(TIME_FOR_CONSUME, TimeUnit.SECONDS)
            .subscribeBy {
                consumeQuotesCountBubble(key)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    private companion object {
        const val TIME_FOR_CONSUME = 10L
    }
}
