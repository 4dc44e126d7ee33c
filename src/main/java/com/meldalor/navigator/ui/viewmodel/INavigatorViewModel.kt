/*
 * Declares the contract of the navigator screen's view model by merging several delegate contracts
 * with its own observable state and commands. The view observes onboarding payloads, bet-sell
 * state, transfer info and the current locale as LiveData. It drives notification-permission
 * bookkeeping, sign-out, chat setup and teardown, and coupon selling through these methods.
 */
package com.meldalor.navigator.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate
import com.meldalor.betting.api.domain.data.BetSellState
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.core.ui.viewmodel.contract.IWorkerViewModel
import com.meldalor.coupon.api.domain.data.CouponKind
import com.meldalor.drawer.api.IDrawerHostVMDelegate
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import io.reactivex.Completable
import java.util.Locale

interface INavigatorViewModel : IWorkerViewModel, IAppUpdateMainVMDelegate, IDetachedAudioTranslationVMDelegate,
    IUnauthorizedControlsVMDelegate, IBiometricVMDelegate, IDrawerHostVMDelegate {

    val onboardingPayload: LiveData<BaseScreenPayload>
    val betSellState: LiveData<BetSellState>
    /**
     * Holds a nullable String, so observers must handle null values as well as text.
     */
    val transferInfoState: LiveData<String?>
    val currentLocale: LiveData<Locale>

    fun setNotificationPermissionRequested()
    fun isNotificationPermissionRequested(): Boolean

    fun reSignInAfterUpdate(currentSavedBuildNumber: Int): Boolean

    /**
     * Without an argument the event defaults to SignOutEvent.NORMAL.
     */
    fun signOut(event: SignOutEvent = SignOutEvent.NORMAL): Completable

    /**
     * Send enabled state of system push notifications
     *
     * @param areEnabled true if push notifications are enabled, false otherwise
     */
    fun sendSystemPushSetting(areEnabled: Boolean)

    /**
     * Takes a FragmentActivity rather than a plain Context, so implementations can use
     * activity-scoped APIs; releaseChat takes the same type.
     */
    fun initializeChat(context: FragmentActivity)

    fun releaseChat(context: FragmentActivity)

    fun sellCoupon(marker: String, amount: Double, couponKind: CouponKind)

    fun sellCancel()
}
