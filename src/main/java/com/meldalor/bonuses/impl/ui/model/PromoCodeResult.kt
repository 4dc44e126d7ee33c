/*
 * Sealed outcome of applying a promo code: success, or an error description.
 */
package com.meldalor.bonuses.impl.ui.model

import com.solrerix.ui.core.common.vo.IStringVO

sealed class PromoCodeResult {

    object Success : PromoCodeResult()

    class Error(val description: IStringVO) : PromoCodeResult()
}
