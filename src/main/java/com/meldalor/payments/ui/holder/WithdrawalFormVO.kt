/*
 * Immutable view object pairing a withdrawal form with its optional limits.
 */
package com.meldalor.payments.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.sdk.deposit.model.LimitDTO
import com.meldalor.sdk.form.model.Form

data class WithdrawalFormVO(
    val limits: List<LimitDTO>?,
    val dto: Form
) : IViewObject
