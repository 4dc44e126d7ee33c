/*
 * Carries the texts of one operation entry, its sum with an OperationWidget.SumState, an optional
 * win, and a plain-string marker and id.
 */
package com.meldalor.operations.domain.model

import com.meldalor.core.vo.StringVO
import com.meldalor.operations.ui.widget.OperationWidget

data class OperationCoupon(
    val title: StringVO,
    val sum: StringVO,
    val sumState: OperationWidget.SumState,
    val win: StringVO?,
    val marker: String,
    val id: String,
    val date: StringVO,
    val time: StringVO,
    val type: StringVO
)
