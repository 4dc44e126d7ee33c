/*
 * Promo code result: either success, or an error carrying a displayable description.
 */
package com.solrerix.ui.bonuses.impl.main.data.promocode

import com.solrerix.ui.core.common.vo.IStringVO

sealed class PromoCodeResult {
    object Success : PromoCodeResult()

    data class Error(val description: IStringVO) : PromoCodeResult()
}
