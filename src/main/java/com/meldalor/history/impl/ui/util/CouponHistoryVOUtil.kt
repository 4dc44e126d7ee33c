/*
 * Builds styled text for coupon history rows: price changes, stake-to-result lines and titles with
 * parameter placeholders. Each method assembles text piece by piece, colors pieces with theme
 * colors resolved through the context, and applies a bold font through the private typeface
 * helper. The methods keep no state and can be called in any order.
 */
package com.meldalor.history.impl.ui.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.solrerix.ui.core.common.ext.color
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.spanmanager.FontTypefaceSpan
import com.solrerix.ui.core.common.spanmanager.SpanManager
import com.meldalor.core.api.ui.Change
import com.meldalor.core.commons.utils.FontUtils
import com.meldalor.history.api.domain.model.CouponState
import com.meldalor.history.impl.R

object CouponHistoryVOUtil {

    /**
     * Produces "base old → new" where only the new price is colored by direction (UP positive,
     * DOWN negative, NONE dark grey), and the whole line is then made bold; e.g. base "Price", old
     * "1.50", new "1.80" and UP give "Price 1.50 → 1.80" with 1.80 in the positive accent.
     */
    fun formatCouponAmountChanged(
        context: Context,
        base: String,
        change: Change,
        oldPriceFormatted: String,
        newPriceFormatted: String
    ): CharSequence {

        // The arrow is framed by non-breaking spaces so a line wrap cannot separate it from either
        // price.
        val spannableString = SpannableStringBuilder()
            .append(base)
            .append(' ')
            .append(oldPriceFormatted)
            .append("\u00A0") // Non-breaking space
            .append("\u2192") // Right arrow
            .append("\u00A0") // Non-breaking space
            .append(newPriceFormatted.color(
                    when (change) {
                        Change.UP -> R.attr.color_accent_positive_100
                        Change.DOWN -> R.attr.color_accent_negative_100
                        Change.NONE -> R.attr.color_grey_900_100
                    }.let(context::getColorAttr)
                )
            ).typeface(
                FontUtils.getFont(context, FontUtils.Font.BOLD)
            )

        return spannableString
    }

    /**
     * Colors the stake by coupon state, then appends either an arrow and the settled outcome or,
     * failing that, an arrow and the potential win in grey; the whole result is bold.
     */
    fun formatStakeWithPotentialWinAmount(
        context: Context,
        stakeFormatted: String,
        outcomeFormatted: String?,
        potentialWinAmountFormatted: String?,
        couponState: CouponState?
    ): CharSequence {
        return SpannableStringBuilder()
            .append(stakeFormatted.color(
                when (couponState) {
                    // For WON and RETURNED the stake is dimmed to grey 500 once an outcome is
                    // shown; without an outcome, a WON stake takes the positive accent itself.
                    CouponState.WON -> if(outcomeFormatted == null) {
                        R.attr.color_accent_positive_100.let(context::getColorAttr)
                    } else {
                        R.attr.color_grey_500_100.let(context::getColorAttr)
                    }
                    CouponState.LOST -> R.attr.color_accent_negative_100.let(context::getColorAttr)
                    CouponState.RETURNED -> if(outcomeFormatted == null) {
                        R.attr.color_grey_900_100.let(context::getColorAttr)
                    } else {
                        R.attr.color_grey_500_100.let(context::getColorAttr)
                    }
                    CouponState.SOLD -> R.attr.color_grey_500_100.let(context::getColorAttr)
                    else -> R.attr.color_grey_900_100.let(context::getColorAttr)
                }
            ))
            .apply {
                // The outcome branch runs only when an outcome exists and the state is not LOST;
                // e.g. WON with outcome "300" gives a grey stake, a grey arrow and a positive
                // "300". A LOST coupon, or any state without an outcome, falls through to the
                // potential-win branch, and if that is null too only the stake remains.
                if(outcomeFormatted != null && couponState != CouponState.LOST) {
                    append(" \u2192 ".color(when (couponState) {
                                CouponState.WON -> R.attr.color_grey_500_100
                                else -> R.attr.color_grey_900_100
                            }.let(context::getColorAttr))
                        )
                        append(outcomeFormatted.color(
                                when (couponState) {
                                    CouponState.WON -> R.attr.color_accent_positive_100
                                    CouponState.LOST -> R.attr.color_accent_negative_100
                                    else -> R.attr.color_grey_900_100
                                }.let(context::getColorAttr)
                            )
                        )
                } else {
                    if(potentialWinAmountFormatted != null) {
                        append(" \u2192 ".color(R.attr.color_grey_500_100.let(context::getColorAttr)))
                            .append(potentialWinAmountFormatted.color(R.attr.color_grey_500_100.let(context::getColorAttr))
                        )
                    }
                }
            }
            .typeface(FontUtils.getFont(context, FontUtils.Font.BOLD))
    }

    /**
     * Replaces %P in the title with the bold param, and %F with the bold param in parentheses;
     * e.g. "Win %P" with "5" gives "Win 5", and "Win %F" gives "Win (5)". A null title yields
     * null.
     */
    fun formatAndReplaceParamPlaceholder(
        context: Context,
        title: String?,
        param: String?
    ): CharSequence? {
        // A null param still clears the placeholders, leaving empty bold text or empty
        // parentheses.
        val safeParamValue = param.orEmpty()
        return title?.let {
            val stringBuilder = SpannableStringBuilder().append(it)
            var result: CharSequence = stringBuilder

            if(result.contains("%P")) {
                result = TextUtils.replace(
                    result,
                    arrayOf("%P"),
                    arrayOf(
                        safeParamValue.typeface(
                            FontUtils.getFont(context, FontUtils.Font.BOLD)
                        )
                    )
                )
                stringBuilder.clear()
                stringBuilder.append(result)
            }
            // Checked on the already replaced text, so a title holding both placeholders gets both
            // substitutions.
            if(result.contains("%F")) {
                result = TextUtils.replace(
                    result,
                    arrayOf("%F"),
                    arrayOf(
                        TextUtils.concat(
                            "(",
                            safeParamValue.typeface(
                                FontUtils.getFont(context, FontUtils.Font.BOLD)
                            ),
                            ")"
                        )
                    )
                )
                stringBuilder.clear()
                stringBuilder.append(result)
            }
            result
        }
    }

    /**
     * Wraps the text in a FontTypefaceSpan and lets SpanManager build the spanned result; every
     * bold part above goes through here.
     */
    private fun CharSequence.typeface(
        typeface: Typeface
    ): SpannableString {

        return SpanManager.getSpannedText(
            FontTypefaceSpan(
                this,
                typeface
            )
        )
    }
}
