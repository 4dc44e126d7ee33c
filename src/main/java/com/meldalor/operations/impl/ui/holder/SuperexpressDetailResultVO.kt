/*
 * One detail result row. winSumTitle may be null, and the epoxy model shows it only when status is
 * WON.
 */
package com.meldalor.operations.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCouponStatus

data class SuperexpressDetailResultVO(
    val id: String,
    val stakeSumTitle: IStringVO,
    val status: SuperexpressHistoryCouponStatus,
    val winSumTitle: IStringVO?,
    val variantCount: IStringVO
) : IViewObject
