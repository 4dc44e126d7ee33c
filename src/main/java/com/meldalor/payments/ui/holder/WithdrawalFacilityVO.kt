/*
 * Immutable display data for one withdrawal facility row; id decides when the icon is reloaded and
 * favouriteState picks the star's look.
 */
package com.meldalor.payments.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.payments.ui.vo.PaymentFacilityFavouriteStateVO

data class WithdrawalFacilityVO(
    val id: String,
    val name: StringVO,
    val logoUrl: String?,
    val fee: StringVO?,
    val isInactive: Boolean,
    val isSelected: Boolean,
    val favouriteState: PaymentFacilityFavouriteStateVO
) : IViewObject
