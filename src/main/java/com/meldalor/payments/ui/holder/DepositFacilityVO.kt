/*
 * Immutable row data read by DepositFacilityEpoxyModel.Holder; a null logoUrl gives the default
 * icon and a null fee hides the fee line.
 */
package com.meldalor.payments.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.payments.ui.vo.PaymentFacilityFavouriteStateVO

data class DepositFacilityVO(
    val id: String,
    val name: StringVO,
    val logoUrl: String?,
    val fee: StringVO?,
    val isInactive: Boolean,
    val isSelected: Boolean,
    val favouriteState: PaymentFacilityFavouriteStateVO
) : IViewObject
