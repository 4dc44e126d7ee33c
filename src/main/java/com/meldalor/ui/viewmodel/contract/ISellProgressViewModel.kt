package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.controller.contract.IBetController.SellStatus
import com.meldalor.sdk.CouponSellHandle
import io.reactivex.Observable

/**
 * Selling a bet back and the progress of the sale.
 */
interface ISellProgressViewModel : IViewModel {

    val results: Observable<SellStatus>

    fun sellItem(marker: Long, price: Double, @CouponSellHandle.Change change: String)

    fun accept(status: SellStatus)
}
