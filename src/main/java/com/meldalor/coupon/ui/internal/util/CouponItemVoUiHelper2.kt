/*
 * Builds colored text for redesigned coupon rows: event and quote names with a "%P" parameter,
 * quote values, and scores. The name builders derive one active flag from the coupon item and pass
 * it down through replaceParamPlaceholder to createParamChangeString. When the row is inactive,
 * every piece is painted inactiveColor. When it is active, settled text takes the neutral colors
 * and a pending old → new pair takes the changing color. Quote values follow the same scheme but
 * color the pending value by its direction of change. The arrow is a plain text character, so no
 * context or drawable is needed.
 */
package com.meldalor.coupon.ui.internal.util

import android.text.SpannableStringBuilder
import androidx.annotation.ColorInt
import com.meldalor.core.ui.vo.Change
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.diff.ParamVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.utils.color

object CouponItemVoUiHelper2 {

    fun createEventNameString(
        info: CouponItemVO,
        @ColorInt neutralColor: Int,
        @ColorInt inactiveColor: Int,
        @ColorInt paramNeutralColor: Int,
        @ColorInt paramChangingColor: Int
    ): CharSequence {
        return replaceParamPlaceholder(
            info.eventName,
            info.param,
            isActive = !info.hasChangesToBeAcceptedManually
                    && !info.isBlocked
                    && !info.isQuoteRemoved
                    && !info.isEventFinished,
            neutralColor = neutralColor,
            inactiveColor = inactiveColor,
            paramNeutralColor = paramNeutralColor,
            paramChangingColor = paramChangingColor
        )
    }

    fun createQuoteNameString(
        info: CouponItemVO,
        @ColorInt neutralColor: Int,
        @ColorInt inactiveColor: Int,
        @ColorInt paramNeutralColor: Int,
        @ColorInt paramChangingColor: Int
    ): CharSequence {
        return replaceParamPlaceholder(
            info.quoteName,
            info.param,
            isActive = !info.hasChangesToBeAcceptedManually
                    && !info.isBlocked
                    && !info.isQuoteRemoved
                    && !info.isEventFinished,
            neutralColor = neutralColor,
            inactiveColor = inactiveColor,
            paramNeutralColor = paramNeutralColor,
            paramChangingColor = paramChangingColor
        )
    }

    fun createQuoteValueString(
        quote: QuoteVO,
        isActive: Boolean,
        shouldShowChange: Boolean,
        @ColorInt neutralColor: Int,
        @ColorInt inactiveColor: Int,
        @ColorInt changingColor: Int,
        @ColorInt positiveColor: Int,
        @ColorInt negativeColor: Int
    ): CharSequence {
        // The plain value is shown when nothing is pending or the caller turns change display off,
        // and then only activity picks the color.
        return if (quote.unacceptedValue == null || !shouldShowChange) {
            quote.value.color(
                when {
                    !isActive -> inactiveColor
                    else      -> neutralColor
                }
            )
        } else {
            // When active, "1.80" with pending "2.10" and direction UP gives "1.80 → 2.10". The
            // old part and arrow are in changingColor and "2.10" is in positiveColor. When
            // inactive, all three parts are inactiveColor.
            SpannableStringBuilder()
                .append(quote.value.color(if (isActive) changingColor else inactiveColor))
                .append(" \u2192 ".color(
                    if (!isActive) inactiveColor
                    else           changingColor
                ))
                .append(quote.unacceptedValue!!.color(
                    when {
                        !isActive -> inactiveColor
                        else      -> when (quote.direction) {
                            Change.UP   -> positiveColor
                            Change.DOWN -> negativeColor
                            Change.NONE -> neutralColor
                        }
                    }
                ))
        }
    }

    fun createScoreString(score: Pair<Int?, Int?>): String? {
        return when  {
            // (null, 5) gives null, (3, null) gives "3", and (2, 1) gives "2:1".
            score.first == null -> null
            score.second == null -> score.first?.toString()
            else -> "${score.first}:${score.second}"
        }
    }

    // "%P" in the raw string marks where the parameter value is inserted
    private fun replaceParamPlaceholder(
        rawString: String,
        param: ParamVO,
        isActive: Boolean,
        @ColorInt neutralColor: Int,
        @ColorInt inactiveColor: Int,
        @ColorInt paramNeutralColor: Int,
        @ColorInt paramChangingColor: Int
    ): CharSequence {
        // Only the first "%P" is replaced. The text around it takes neutralColor or inactiveColor,
        // while the parameter gets paramNeutralColor and paramChangingColor under the callee's own
        // parameter names.
        return if (rawString.contains("%P")) {
            SpannableStringBuilder()
                .append(
                    rawString.substringBefore("%P").color(
                        if (isActive) neutralColor
                        else          inactiveColor
                    )
                )
                .append(
                    createParamChangeString(
                        param = param,
                        isActive = isActive,
                        neutralColor = paramNeutralColor,
                        inactiveColor = inactiveColor,
                        changingColor = paramChangingColor
                    )
                )
                .append(
                    rawString.substringAfter("%P").color(
                        if (isActive) neutralColor
                        else          inactiveColor
                    )
                )
        } else {
            // With no marker, the whole name is colored by activity and the parameter is ignored.
            rawString.color(
                if (isActive) neutralColor
                else          inactiveColor
            )
        }
    }

    private fun createParamChangeString(
        param: ParamVO,
        isActive: Boolean,
        @ColorInt neutralColor: Int,
        @ColorInt inactiveColor: Int,
        @ColorInt changingColor: Int
    ): CharSequence {
        // A missing value yields empty text, which hides any pending value too.
        val value = param.value ?: return ""

        return if (param.unacceptedValue == null) {
            value.color(
                if (!isActive) inactiveColor
                else           neutralColor
            )
        } else {
            // Unlike quote values, a pending parameter is not colored by direction. When active,
            // "Total %P" with "2.5" pending "3.5" shows "Total " in neutralColor and "2.5 → 3.5"
            // wholly in paramChangingColor.
            SpannableStringBuilder()
                .append(
                    value.color(
                        if (isActive) changingColor
                        else          inactiveColor
                    )
                )
                .append(
                    " \u2192 ".color(
                        if (!isActive) inactiveColor
                        else           changingColor
                    )
                )
                .append(
                    param.unacceptedValue!!.color(
                        if (!isActive) inactiveColor
                        else           changingColor
                    )
                )
        }
    }
}
