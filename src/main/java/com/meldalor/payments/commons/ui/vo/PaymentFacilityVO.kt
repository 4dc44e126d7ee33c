/*
 * Immutable view data for one payment facility entry; as a data class it is compared and copied by
 * value over every field.
 */
package com.meldalor.payments.commons.ui.vo

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.payments.commons.ui.state.PaymentFacilityFavouriteState

/**
 * Only id and favouriteState must be given; the defaults describe an unselected, active, clickable
 * entry with an empty name and fee and no logo.
 */
data class PaymentFacilityVO(val id: String,
                             val name: IStringVO = emptyStringVO(),
                             val fee: IStringVO = emptyStringVO(),
                             val logo: IImageVO? = null,
                             val isSelected: Boolean = false,
                             val isInactive: Boolean = false,
                             val isClickable: Boolean = true,
                             val favouriteState: PaymentFacilityFavouriteState)
    : IViewObject
