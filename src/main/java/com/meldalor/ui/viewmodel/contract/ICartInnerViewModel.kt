/*
 * Cart page contract: it switches between express and single modes, places a bet from keyboard
 * details, and removes coupon items.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.viewmodel.impl.IVerificationViewModel

interface ICartInnerViewModel : IVerificationViewModel, IBettableViewModel {
    fun wentToExpress(type: CartInnerPayloadVO.Type)
    fun wentToSingle(index: Int = 0, type: CartInnerPayloadVO.Type)

    fun placeBet(data: KeyboardBetDetailsDTO)

    fun removeCouponItem(data: CouponItemVO, index: Int, type: CartInnerPayloadVO.Type, keepSelectionState: Boolean)

    sealed class CartEvent {
        // Reports a coupon item that could not be deleted; the cause may be null.
        class CouponItemDeleteFail(val e: Throwable?) : CartEvent()
    }
}
