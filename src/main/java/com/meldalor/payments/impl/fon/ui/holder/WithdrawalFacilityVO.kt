/*
 * Data for one withdrawal facility row: id decides icon reloads, a null fee hides the fee line, a
 * null logoUrl shows the default icon.
 */
package com.meldalor.payments.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.payments.commons.ui.state.PaymentFacilityFavouriteState

data class WithdrawalFacilityVO(
    val id: String,
    val name: IStringVO,
    val logoUrl: String?,
    val fee: IStringVO?,
    val isInactive: Boolean,
    val isSelected: Boolean,
    val favouriteState: PaymentFacilityFavouriteState
) : IViewObject
