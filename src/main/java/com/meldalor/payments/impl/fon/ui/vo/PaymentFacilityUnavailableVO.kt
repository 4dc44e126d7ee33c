package com.meldalor.payments.impl.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.alert.AlertVO

/**
 * Тип оплаты, с которым мы хотим работать, сейчас заблокирован, представляем это в виде VO.
 */
internal data class PaymentFacilityUnavailableVO(
    val alertVO: AlertVO,
) : IViewObject
