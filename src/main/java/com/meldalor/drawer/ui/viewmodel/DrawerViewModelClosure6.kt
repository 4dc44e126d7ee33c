/*
 * Turns the sign-in flag into a stream of drawer header states. A signed-out user gets one
 * Unauthorized state. A signed-in user gets an Authorized state rebuilt from seven DrawerViewModel
 * sources, with balances formatted by the model's currency formatter.
 */
package com.meldalor.drawer.ui.viewmodel

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.core.vo.StringVO
import com.meldalor.drawer.ui.data.DrawerHeaderState
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.drawer.ui.vo.BalanceState
import com.meldalor.restriction.domain.model.VerificationStatus

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

internal class DrawerViewModelClosure6(
    private val model: DrawerViewModel,
    private val schedulersProvider: ISchedulerProvider
) : Function<Boolean, Observable<out DrawerHeaderState>> {
    override fun apply(isSignedIn: Boolean): Observable<out DrawerHeaderState> = when {
        // combineLatest emits nothing until all seven sources have emitted at least once, then
        // re-emits on any change; the map after observeOn runs on the computation scheduler.
        isSignedIn -> Observables
            .combineLatest(
                model.rxAreSettingsShown,
                model.profileWatcher.rxProfile,
                model.profileWatcher.rxClientId,
                model.profileWatcher.rxBalance,
                model.verificationWatcher.rxVerificationProcessStatus,
                model.rxInGameInfo,
                model.rxBonusInfo
            )
            .observeOn(schedulersProvider.computationScheduler)
            .map { (
                isUserMode,
                optUserProfile,
                optUserId,
                balance,
                optVerification,
                inGameInfo,
                bonusInfo
            ) ->

                val id = StringVO.Plain(optUserId.toNullable()?.toString().orEmpty())
                // A missing client id or profile name becomes an empty string rather than null.
                val name = StringVO.Plain(optUserProfile.toNullable()?.name.orEmpty())
                // Missing verification data counts as not verified; only the BasicFull status
                // counts as verified.
                val isVerified = optVerification.toNullable()?.userStatus is VerificationStatus.BasicFull

                val balanceStr = StringVO.Plain(model.currencyFormatter.balanceFormat(balance.monetary))
                // bonusStr and the progress below stay null when there is no bonus; for example,
                // monetary 30 of total 40 gives progress 0.75, and a zero total gives NaN from
                // float division.
                val bonusStr = balance.bonus?.let { StringVO.Plain(model.currencyFormatter.balanceFormat(it)) }
                // Share of the monetary part in the total balance, only when a bonus exists
                val bonusProgress = balance.bonus?.let { balance.monetary.value.toFloat() / balance.total.value.toFloat() }

                val balanceState = BalanceState(balanceStr, bonusStr, bonusProgress)
                DrawerHeaderState.Authorized(isUserMode, id, name, isVerified, balanceState, inGameInfo, bonusInfo)
            }

        else -> Observable.just(DrawerHeaderState.Unauthorized)
    }
}
