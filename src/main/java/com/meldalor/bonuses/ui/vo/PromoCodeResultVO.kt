/*
 * Result of submitting a promo code: success, or an error with its description.
 */
package com.meldalor.bonuses.ui.vo

import com.meldalor.core.vo.StringVO

sealed class PromoCodeResultVO {
    object Success: PromoCodeResultVO()
    class Error(val description: StringVO): PromoCodeResultVO()
}
