package com.meldalor.payments.impl.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.alert.AlertVO

/**
 * @param redirectDepositFacilityID тип оплаты для редиректа.
 */
internal data class DepositRequiredVO(
    val redirectDepositFacilityID: String?,
    val isFirstAlert: Boolean,
    val alertVO: AlertVO,
) : IViewObject
