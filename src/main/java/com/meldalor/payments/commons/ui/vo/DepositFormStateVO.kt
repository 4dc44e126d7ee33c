/*
 * Pairs the deposit form's list items with an optional first-deposit promo.
 */
package com.meldalor.payments.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.payments.commons.domain.model.FirstDepositPromo

data class DepositFormStateVO(
    val items: List<IViewObject>,
    val firstDepositPromo: FirstDepositPromo?,
)
