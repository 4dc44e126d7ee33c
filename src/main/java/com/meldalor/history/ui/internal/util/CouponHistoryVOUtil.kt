/*
 * Builds styled text for coupon history rows: an amount change with a colored new value, a stake
 * followed by an outcome or potential win, and a title with a parameter put in place of
 * placeholders. Colors are theme attributes resolved through the passed Context. Each amount and
 * stake result is wrapped whole in the bold font span by the private typeface extension at the
 * bottom. The placeholder formatter returns null for a null title; the other two always return a
 * sequence.
 */
package com.meldalor.history.ui.internal.util

import android.graphics.Typeface
import android.text.SpannableString
import com.solrerix.ui.core.common.spanmanager.FontTypefaceSpan
import com.solrerix.ui.core.common.spanmanager.SpanManager
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils

import com.meldalor.R
import com.meldalor.android.extension.getColorAttr
import com.meldalor.core.ui.vo.Change
import com.meldalor.data.util.FontUtils
import com.meldalor.history.domain.model.CouponState
import com.meldalor.utils.color

object CouponHistoryVOUtil {

    /**
     * Produces text like "base 10 → 12", where only the new price gets a color span: the positive
     * color for UP, the negative one for DOWN, and the neutral color_900 for NONE.
     */
    fun formatCouponAmountChanged(
        context: Context,
        base: String,
        change: Change,
        oldPriceFormatted: String,
        newPriceFormatted: String
    ): CharSequence = SpannableStringBuilder()
        .append(base)
        .append(" ")
        .append(oldPriceFormatted)
        .append(" → ")
        .append(
            newPriceFormatted.color(
                when (change) {
                    Change.UP -> context.getColorAttr(R.attr.color_positive)
                    Change.DOWN -> context.getColorAttr(R.attr.color_negative)
                    Change.NONE -> context.getColorAttr(R.attr.color_900)
                }
            )
        )
        .typeface(
            FontUtils.getFont(
                context,
                FontUtils.Font.BOLD
            )
        )

    fun formatStakeWithPotentialWinAmount(
        context: Context,
        stakeFormatted: String,
        outcomeFormatted: String?,
        potentialWinAmountFormatted: String?,
        couponState: CouponState?
    ): CharSequence {
        // The stake is colored by state. For WON and RETURNED it is dimmed to color_500 when an
        // outcome follows, so the outcome carries the emphasis; otherwise it shows the state's own
        // color.
        val stakeColor = when (couponState) {
            CouponState.LOST -> context.getColorAttr(R.attr.color_negative)
            CouponState.WON -> if (outcomeFormatted != null)
                context.getColorAttr(R.attr.color_500) else
                context.getColorAttr(R.attr.color_positive)
            CouponState.SOLD -> context.getColorAttr(R.attr.color_500)
            CouponState.RETURNED -> if (outcomeFormatted != null)
                context.getColorAttr(R.attr.color_500) else
                context.getColorAttr(R.attr.color_900)
            null -> context.getColorAttr(R.attr.color_900)
            else -> context.getColorAttr(R.attr.color_900)
        }

        return SpannableStringBuilder()
            .append(stakeFormatted.color(stakeColor))
            .append(
                when {
                    // LOST coupons never get the outcome suffix; they fall through to the
                    // potential-win branch or to no suffix. Example: WON, stake "100", outcome
                    // "150" gives "100" and the arrow in color_500, then "150" in the positive
                    // color.
                    outcomeFormatted != null && couponState != CouponState.LOST -> {
                        SpannableStringBuilder()
                            .append(" → ".color(
                                if (couponState == CouponState.WON)
                                    context.getColorAttr(R.attr.color_500) else
                                    context.getColorAttr(R.attr.color_900)
                            ))
                            .append(
                                outcomeFormatted.color(
                                    when (couponState) {
                                        CouponState.LOST -> context.getColorAttr(R.attr.color_negative)
                                        CouponState.WON -> context.getColorAttr(R.attr.color_positive)
                                        else -> context.getColorAttr(R.attr.color_900)
                                    }
                                )
                            )
                    }
                    // Used when no outcome is shown. For example, a null state with stake "100"
                    // and potential win "250" yields "100 → 250", with the stake in color_900 and
                    // the suffix in color_500.
                    potentialWinAmountFormatted != null -> {
                        SpannableStringBuilder()
                            .append(" → ".color(context.getColorAttr(R.attr.color_500)))
                            .append(potentialWinAmountFormatted.color(context.getColorAttr(R.attr.color_500)))
                    }
                    else -> SpannableStringBuilder()
                }
            )
            .typeface(FontUtils.getFont(context, FontUtils.Font.BOLD))
    }

    // Replaces "%P" with the bold param and "%F" with the bold param in parentheses
    fun formatAndReplaceParamPlaceholder(context: Context, title: String?, param: String?): CharSequence? {
        // A null param still removes the placeholders, so "%P" becomes empty and "%F" becomes
        // "()".
        val replaceParam = param ?: ""
        // Copying the title into a builder lets it be rewritten in place. For a null title the
        // chain yields null, and the elvis then returns that same null.
        return title?.let { SpannableStringBuilder().append(it) }?.apply {
            if (contains("%P")) {
                val replaced = TextUtils.replace(
                    this,
                    arrayOf("%P"),
                    arrayOf<CharSequence>(
                        replaceParam
                            .typeface(FontUtils.getFont(context, FontUtils.Font.BOLD))
                    )
                )
                // TextUtils.replace returns a new sequence, so the builder's content is swapped
                // for it. This way both the later "%F" check and the returned value see the
                // replaced text.
                clear()
                append(replaced)
            }
            // Example: title "Stake %F" with param "5" becomes "Stake (5)", with only the 5 in
            // bold.
            if (contains("%F")) {
                val replaced = TextUtils.replace(
                    this,
                    arrayOf("%F"),
                    arrayOf<CharSequence>(
                        TextUtils.concat(
                            "(",
                            replaceParam
                                .typeface(FontUtils.getFont(context, FontUtils.Font.BOLD))
                            ,
                            ")"
                        )
                    )
                )
                clear()
                append(replaced)
            }
        } ?: title
    }
}

/**
 * Whole-text font span (the old com.meldalor.utils.typeface, which no longer stands there).
 */
private fun CharSequence.typeface(typeface: Typeface): SpannableString =
    SpanManager.getSpannedText(FontTypefaceSpan(this, typeface))
