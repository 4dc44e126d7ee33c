/*
 * Sets out what a bonuses screen observes: read-only subtitle, bonus list, details and promo-code
 * results, plus three actions whose outcomes arrive through those fields, not through return
 * values.
 */
package com.meldalor.bonuses.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.bonuses.ui.vo.BonusBetDetailsVO
import com.meldalor.bonuses.ui.vo.PromoCodeResultVO
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent

interface IBonusesViewModel: IViewModel {
    val toolbarSubtitle: LiveData<StringVO>
    val bonuses: LiveData<List<IViewObject>>
    val usedBonusBetDetails: LiveData<BonusBetDetailsVO>
    val promoCodeResult: LiveData<PromoCodeResultVO>

    fun requestBonusDetails(bonusBetID: String)
    fun submitPromoCode(promoCode: String)
    fun handleUiEvent(event: CouponHistoryIncomingUiEvent)
}
