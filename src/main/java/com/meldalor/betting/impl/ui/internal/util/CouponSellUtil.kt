/*
 * Builds a text that shows a coupon amount change as the base text, the old price, an arrow and
 * the new price. Only the new price is colored, using a theme attribute picked by the Change
 * direction.
 */
package com.meldalor.betting.impl.ui.internal.util

import android.content.Context
import android.text.SpannableStringBuilder
import com.solrerix.ui.core.common.ext.color
import com.solrerix.ui.core.common.ext.getColorAttr
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.api.ui.Change

/**
 * Utilities for the coupon sell
 */
internal object CouponSellUtil {
    fun formatCouponAmountChanged(
        context: Context,
        base: String,
        change: Change,
        oldPriceFormatted: String,
        newPriceFormatted: String
    ): CharSequence {
        // Non-breaking spaces around the arrow keep both prices and the arrow together when the
        // text wraps.
        return SpannableStringBuilder()
            .append(base)
            .append(' ')
            .append(oldPriceFormatted)
            .append("\u00A0→\u00A0")
            .append(
                newPriceFormatted.color(
                    context.run {
                        when (change) {
                            Change.UP -> getColorAttr(R.attr.color_accent_positive_100)
                            Change.DOWN -> getColorAttr(R.attr.color_accent_negative_100)
                            Change.NONE -> getColorAttr(R.attr.color_grey_900_100)
                        }
                    }
                )
            )
    }
}
