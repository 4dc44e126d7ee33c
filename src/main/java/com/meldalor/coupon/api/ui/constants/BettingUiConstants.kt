package com.meldalor.coupon.api.ui.constants

/**
 * Alpha values are in the 0..1 range. Coupon items are dimmed less (0.6) than other disabled
 * elements (0.4).
 */
object BettingUiConstants {

    /**
     * Прозрачность неактивных элементов.
     */
    const val ALPHA_DISABLED = 0.4F

    /**
     * Прозрачность неактивного элемента купона.
     */
    const val COUPON_ITEM_ALPHA_DISABLED = 0.6F
}
