package com.meldalor.ui.viewmodel.contract

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Observable
import com.meldalor.betting.ui.vo.betsell.BetSellStateVO
import com.meldalor.data.dto.RulesConfirmationDTO
import com.meldalor.history.domain.model.CouponKind

/**
 * The view model of the main activity: the rules to confirm, the advice to downgrade, signing out
 * and selling coupons back.
 */
interface INavigatorViewModel : IWorkerViewModel {

    val requiresRulesConfirmation: Observable<RulesConfirmationDTO>

    val shouldAcknowledgeDowngradeEvent: LiveData<Unit>

    val betSellState: LiveData<BetSellStateVO>

    fun writeDowngradeAcknowledged()

    fun signOut(): Completable

    fun sellCoupon(marker: String, amount: Double, couponKind: CouponKind)

    fun sellCancel()
}
