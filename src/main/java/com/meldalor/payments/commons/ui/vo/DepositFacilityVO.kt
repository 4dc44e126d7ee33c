/*
 * Holds the display data for one deposit facility row: its name, optional logo and fee, and its
 * inactive, selected and favourite state.
 */
package com.meldalor.payments.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.payments.commons.ui.state.PaymentFacilityFavouriteState

data class DepositFacilityVO(
    val id: String,
    val name: IStringVO,
    val logoUrl: String?,
    val fee: IStringVO?,
    val isInactive: Boolean,
    val isSelected: Boolean,
    val favouriteState: PaymentFacilityFavouriteState,
) : IViewObject
