package com.meldalor.payments.impl.fon.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * A bank suggestion row: the bank id passed to the click listener and the name shown.
 */
data class BankNameVO(
    val id: Int,
    val name: String
) : IViewObject
