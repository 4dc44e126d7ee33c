/*
 * Drives a deposit bubble flag from the sign-in state and the onboarding info.
 * depositBubbleShouldShow watches sign-in, and on each signed-in emission it subscribes to the
 * onboarding stream for the key. When the app variant is PARIBET_RU and the info says to show, the
 * flag becomes true and a timer starts that consumes the bubble. Consuming marks the key as
 * consumed and then resets the flag to false. The two SerialDisposables each keep only one live
 * subscription, replaced on the next call and disposed with onDestroyDisposable. Timers and
 * consume calls go to onClearDisposables.
 */
package com.meldalor.deposit.bubble.impl.fon

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.deposit.bubble.api.IDepositBubbleVMDelegate
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DepositBubbleVMDelegate @Inject constructor(
    private val sessionWatcher: ISessionController.Watcher,
    private val appMetaInfo: IAppMetaInfo,
    private val scopesProvider: IScopesProvider,
    private val onboardingController: IOnboardingController
) : IDepositBubbleVMDelegate {

    override val isShowDepositBubble = MutableLiveData<Boolean>(false)

    private val signedInDisposable = SerialDisposable().also { it.addTo(scopesProvider.onDestroyDisposable) }

    private val onboardingDisposable = SerialDisposable().also { it.addTo(scopesProvider.onDestroyDisposable) }

    override fun depositBubbleShouldShow(key: String) {
        // Every emission of true starts a fresh onboarding check, replacing any earlier one.
        signedInDisposable.set(sessionWatcher.rxIsSignedIn.subscribe {
            if (it) {
                checkDepositBubbleInOnboarding(key)
            }
        })
    }

    private fun checkDepositBubbleInOnboarding(key: String) {
        onboardingDisposable.set(onboardingController.getOnboardingInfoAsStream(key, OnboardingConstraint())
            .subscribe {
                // Every later onboarding emission with shouldShow true posts true again and starts
                // one more timer.
                if (appMetaInfo.appVariant == AppVariant.PARIBET_RU && it.shouldShow) {
                    isShowDepositBubble.postValue(true)
                    startTimerForOnboardingDepositBubble(key)
                }
            })
    }

    private fun startTimerForOnboardingDepositBubble(key: String) {
        // After TIME_FOR_CONSUME seconds (10) the bubble is consumed automatically, and any timer
        // error is ignored. Two quick shows therefore give two consume calls.
        Single.timer(TIME_FOR_CONSUME, TimeUnit.SECONDS)
            .subscribeBy(
                onError = {},
                onSuccess = {
                    consumeDepositBubble(key)
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun consumeDepositBubble(key: String) {
        // Outside PARIBET_RU this does nothing, so the flag keeps its current value.
        if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
            onboardingController.markOnboardingAsConsumed(key)
                .subscribe {
                    isShowDepositBubble.postValue(false)
                }
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    private companion object {
        private const val TIME_FOR_CONSUME = 10L
    }
}
