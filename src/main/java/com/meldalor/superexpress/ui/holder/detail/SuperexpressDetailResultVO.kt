/*
 * Immutable display data for one result row, with texts kept as StringVO that are resolved later
 * against a view's context.
 */
package com.meldalor.superexpress.ui.holder.detail

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponStatus

data class SuperexpressDetailResultVO(
    val id: String,
    val stakeSumTitle: StringVO,
    val status: SuperexpressHistoryCouponStatus,
    val winSumTitle: StringVO?,
    val variantCount: StringVO
) : IViewObject
