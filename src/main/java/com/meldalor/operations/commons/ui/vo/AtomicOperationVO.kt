/*
 * View object that wraps one OperationCoupon and adds nothing else.
 */
package com.meldalor.operations.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.operations.api.domain.model.OperationCoupon

data class AtomicOperationVO(
    val operationCoupon: OperationCoupon
) : IViewObject
