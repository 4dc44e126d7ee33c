/*
 * Extends the bottom-sheet bet contract with nullable coupon JSON, a JSON item toggle and
 * unregister.
 */
package com.meldalor.betting.impl.ui.delegate

import androidx.lifecycle.LiveData

interface IBettingWebBottomSheetVMDelegate : IBottomSheetBetVMDelegate {
    val couponContentJson: LiveData<String?>
    fun handleWebCouponItemToggle(json: String)
    fun unregister()
}
