package com.meldalor.payments.impl.fon.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * An office suggestion row: the office id passed to the click listener and the name shown.
 */
data class BankOfficeVO(
    val id: Int,
    val name: String
) : IViewObject
