/*
 * Pairs a deposit form with optional facility limits for display.
 */
package com.meldalor.payments.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.model.Form

data class DepositFormVO(
    val limits: FacilityDTO.Limits?,
    val dto: Form
) : IViewObject
