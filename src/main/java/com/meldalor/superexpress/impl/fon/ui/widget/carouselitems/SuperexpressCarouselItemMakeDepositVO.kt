/*
 * Display state for the make-deposit carousel item: balance text, its highlight flag, availability
 * and deposit button visibility.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SuperexpressCarouselItemMakeDepositVO(
    val id: String,
    val balance: IStringVO,
    val isMonetaryBalanceHighlighted: Boolean,
    val isAvailable: Boolean,
    val isDepositButtonVisible: Boolean
) : IViewObject
