/*
 * No-op bet-type listener, used as the widget's default until another is set.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.coupon.domain.data.BetType

internal object OnBetTypePickedListener : (BetType) -> Unit {
    override fun invoke(it: BetType) {
        // do nothing
    }
}
