/*
 * Carries a withdrawal facility ID and an optional redirect deposit facility ID.
 */
package com.meldalor.payments.ui.holder

import com.meldalor.android.ui.vo.IViewObject

data class DepositRequiredVO(
    val withdrawalFacilityID: String,
    val redirectDepositFacilityID: String?
) : IViewObject
