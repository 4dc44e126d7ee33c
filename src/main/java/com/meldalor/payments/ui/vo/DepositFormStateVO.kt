/*
 * Rendered deposit form items together with an optional first-deposit promotion.
 */
package com.meldalor.payments.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.payments.domain.model.FirstDepositPromo

class DepositFormStateVO(
    val items: List<IViewObject>,
    val firstDepositPromo: FirstDepositPromo?
)
