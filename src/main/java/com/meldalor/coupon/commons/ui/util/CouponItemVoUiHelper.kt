/*
 * Turns coupon item data into colored text: score strings, event and quote names with an embedded
 * parameter, and quote values that show a pending change. Names pass through
 * replaceParamPlaceholder, which splits the text at %P and inserts createParamChangeString output,
 * so the parameter reads old → new while an unaccepted value exists. Colors come from the caller's
 * palette and depend on the disabled, blocked, removed, incompatible and coupon-mode flags, with
 * dimmed variants for blocked or incompatible items.
 */
package com.meldalor.coupon.commons.ui.util

import android.text.SpannableStringBuilder

import com.solrerix.ui.core.common.ext.color
import com.meldalor.core.api.ui.Change
import com.meldalor.coupon.commons.ui.vo.CouponItemVO
import com.meldalor.coupon.commons.ui.vo.diff.ParamVO
import com.meldalor.coupon.commons.ui.vo.diff.QuoteVO

object CouponItemVoUiHelper {
    /**
     * A missing first score gives null; otherwise (2, 1) gives "2:1" and (2, null) gives "2".
     */
    fun createScoreString(score: Pair<Int?, Int?>): String? {
        val firstScore = score.first ?: return null
        val secondScore = score.second
        return if (secondScore != null) "$firstScore:$secondScore" else firstScore.toString()
    }

    /**
     * Same pattern for text scores; a null pair or a null first part gives null.
     */
    fun createSpecialScoreString(specialScore: Pair<String?, String?>?): String? {
        if (specialScore == null) return null
        val firstScore = specialScore.first ?: return null
        val secondScore = specialScore.second
        return if (secondScore != null) "$firstScore:$secondScore" else firstScore
    }

    /**
     * quoteChanged is true when the quote has an unaccepted value, and the removed flag covers
     * both a removed quote and a finished event.
     */
    fun createEventNameString(
        info: CouponItemVO.Normal,
        isCouponMode: Boolean,
        neutralColor: Int,
        inactiveColor: Int,
        paramNeutralColor: Int,
        paramOldColor: Int,
        paramChangingColor: Int,
        paramChangingDimmedColor: Int
    ): CharSequence = replaceParamPlaceholder(
        info.eventName,
        info.param,
        isCouponMode,
        info.quote.unacceptedValue != null,
        info.isBlocked,
        info.isQuoteRemoved || info.isEventFinished,
        info.isIncompatible,
        neutralColor,
        inactiveColor,
        paramNeutralColor,
        paramOldColor,
        paramChangingColor,
        paramChangingDimmedColor
    )

    /**
     * Same flags as createEventNameString, applied to quoteName.
     */
    fun createQuoteNameString(
        info: CouponItemVO.Normal,
        isCouponMode: Boolean,
        neutralColor: Int,
        inactiveColor: Int,
        paramNeutralColor: Int,
        paramOldColor: Int,
        paramChangingColor: Int,
        paramChangingDimmedColor: Int
    ) = replaceParamPlaceholder(
        info.quoteName,
        info.param,
        isCouponMode,
        info.quote.unacceptedValue != null,
        info.isBlocked,
        info.isQuoteRemoved || info.isEventFinished,
        info.isIncompatible,
        neutralColor,
        inactiveColor,
        paramNeutralColor,
        paramOldColor,
        paramChangingColor,
        paramChangingDimmedColor
    )

    fun createQuoteValueString(
        quote: QuoteVO,
        isCouponMode: Boolean,
        paramChanged: Boolean,
        isBlocked: Boolean,
        isRemoved: Boolean,
        isDisabled: Boolean,
        isIncompatible: Boolean,
        shouldShowChange: Boolean,
        disableColor: Int,
        neutralColor: Int,
        inactiveColor: Int,
        changingColor: Int,
        changingDimmedColor: Int,
        positiveColor: Int,
        positiveDimmedColor: Int,
        negativeColor: Int,
        negativeDimmedColor: Int
    ): CharSequence = if (!shouldShowChange || quote.direction == Change.NONE || isRemoved)
        /**
         * This branch applies when change display is off, there is no direction, or the quote is
         * removed. A pending value replaces the current one, colored disabled first, else neutral
         * unless blocked, removed or incompatible, else inactive.
         */
        quote.unacceptedValue.let { value ->
            color(
                value ?: quote.value,
                if (isDisabled) disableColor else if (!isBlocked && !isRemoved && !isIncompatible) neutralColor else inactiveColor
            )
        }
    else if (quote.unacceptedValue == null)
        /**
         * There is a direction but no pending value; outside coupon mode, a changed parameter also
         * turns the value inactive.
         */
        color(
            quote.value,
            if (isDisabled)
                disableColor
            else if (isBlocked || (!isCouponMode && paramChanged) || isIncompatible)
                inactiveColor
            else neutralColor
        )
    else SpannableStringBuilder()
        .append(color(quote.value, if (isBlocked || isIncompatible) changingDimmedColor else changingColor))
        .append(color(" → ${quote.unacceptedValue}",
            when (quote.direction) {
                // The arrow part is colored by direction and dimmed when blocked or incompatible;
                // for example, 1.85 rising to 2.10 renders 1.85 in changingColor, then " → 2.10"
                // in positiveColor.
                Change.UP -> if (isBlocked || isIncompatible) positiveDimmedColor else positiveColor
                Change.DOWN -> if (isBlocked || isIncompatible) negativeDimmedColor else negativeColor
                Change.NONE -> if (isBlocked || isIncompatible) inactiveColor else neutralColor
            }
        ))

    /**
     * Only the first %P is replaced, and later ones stay literal. Text around it is neutral or
     * inactive, with the parameter between; for example, "Total over %P" with 2.5 becomes "Total
     * over " plus "2.5". Without %P the whole string takes one color.
     */
    private fun replaceParamPlaceholder(
        rawString: String,
        param: ParamVO,
        isCouponMode: Boolean,
        quoteChanged: Boolean,
        isBlocked: Boolean,
        isRemoved: Boolean,
        isIncompatible: Boolean,
        neutralColor: Int,
        inactiveColor: Int,
        paramNeutralColor: Int,
        paramOldColor: Int,
        paramChangingColor: Int,
        paramChangingDimmedColor: Int
    ): CharSequence = if (rawString.contains("%P")) SpannableStringBuilder()
        .append(
            color(rawString.substringBefore("%P"),
                if (isBlocked || isRemoved || isIncompatible) inactiveColor else neutralColor)
        ).append(
            createParamChangeString(
                param,
                isCouponMode,
                quoteChanged,
                isBlocked,
                isRemoved,
                isIncompatible,
                paramNeutralColor,
                inactiveColor,
                paramOldColor,
                paramChangingColor,
                paramChangingDimmedColor
            )
        )
        .append(
            color(
                rawString.substringAfter("%P"),
                if (isBlocked || isRemoved || isIncompatible) inactiveColor else neutralColor
            )
        ) else color(rawString, if (isBlocked || isRemoved || isIncompatible) inactiveColor else neutralColor)

    /**
     * The neutralColor parameter here receives the caller's paramNeutralColor, not the general
     * neutral color.
     */
    private fun createParamChangeString(
        param: ParamVO,
        isCouponMode: Boolean,
        quoteChanged: Boolean,
        isBlocked: Boolean,
        isRemoved: Boolean,
        isIncompatible: Boolean,
        neutralColor: Int,
        inactiveColor: Int,
        paramOldColor: Int,
        paramChangingColor: Int,
        paramChangingDimmedColor: Int
    ): CharSequence {
        // A null parameter value yields an empty string, so the placeholder simply disappears from
        // the name.
        val old = param.value ?: return ""
        val new = param.unacceptedValue
        // The old value alone is shown when nothing is pending or the item is removed; outside
        // coupon mode, a changed quote dims it. Otherwise old, arrow and new are appended, and all
        // are dimmed when blocked or incompatible.
        return if (new == null || isRemoved) color(old,
            if (isBlocked || isRemoved || isIncompatible) inactiveColor else if (!isCouponMode && quoteChanged) paramChangingDimmedColor else neutralColor
        ) else SpannableStringBuilder()
            .append(color(old, if (isBlocked || isIncompatible) paramChangingDimmedColor else paramOldColor))
            .append(color(" → ", if (isBlocked || isIncompatible) paramChangingDimmedColor else paramChangingColor))
            .append(color(new, if (isBlocked || isIncompatible) paramChangingDimmedColor else paramChangingColor))
    }

    /**
     * This is the single point through which every span in this helper gets its color.
     */
    private fun color(text: CharSequence, color: Int) = text.color(color)
}
