/*
 * View object pairing an operation with its coupon and deciding whether it can be clicked.
 */
package com.meldalor.operations.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.operations.api.domain.model.OperationCoupon
import com.meldalor.operations.api.network.data.ComputationOperation

data class OperationVO(
    val operationCoupon: OperationCoupon,
    val operation: ComputationOperation
) : IViewObject {

    /**
     * Needs a non-null betType and neither casino nor quick-game; e.g. a casino bet with a betType
     * still returns false.
     */
    fun isClickable(): Boolean {
        return operation.betType != null && (!operation.isCasinoBet && !operation.isQuickGameBet)
    }
}
