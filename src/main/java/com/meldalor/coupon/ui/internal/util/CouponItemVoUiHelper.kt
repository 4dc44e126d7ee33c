/*
 * Builds styled text for coupon rows: an event or quote name containing "%P" gets the parameter
 * spliced in at that spot, and a score pair becomes plain text. The name builders go through
 * replaceParamPlaceholder to createParamChangeString, which shows either the current value alone
 * or the old value, a tinted arrow image and the pending value. Each value is colored and, when
 * the factory returns a medium typeface, wrapped in a font span. The arrow comes from
 * createTintedArrowSpan over createTintedArrowDrawable.
 */
package com.meldalor.coupon.ui.internal.util

import android.graphics.Typeface
import com.solrerix.ui.core.common.spanmanager.FontTypefaceSpan
import com.solrerix.ui.core.common.spanmanager.SpanManager
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.ColorInt
import androidx.annotation.NonNull
import androidx.core.graphics.drawable.DrawableCompat
import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.CenteredImageSpan
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.diff.ParamVO
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.utils.color
import com.meldalor.utils.getDrawableOrThrow

@Deprecated(
    message = "Deprecated in favor of redesign version",
    replaceWith = ReplaceWith(
        "CouponItemVoUiHelper2",
        "com.meldalor.coupon.ui.internal.util"
    )
)
object CouponItemVoUiHelper {

    fun createEventNameString(
        context: Context,
        info: CouponItemVO,
        @ColorInt oldParamColor: Int,
        @ColorInt arrowColor: Int,
        @ColorInt newParamColor: Int,
        @NonNull typefaceFactory: TypefaceFactory
    ): CharSequence {
        // Event and quote names read the same param, so when both carry the marker, both show the
        // same value or change.
        return replaceParamPlaceholder(
            context,
            info.eventName,
            info.param,
            oldParamColor,
            arrowColor,
            newParamColor,
            typefaceFactory
        )
    }

    fun createQuoteNameString(
        context: Context,
        info: CouponItemVO,
        @ColorInt oldParamColor: Int,
        @ColorInt arrowColor: Int,
        @ColorInt newParamColor: Int,
        @NonNull typefaceFactory: TypefaceFactory
    ): CharSequence {
        return replaceParamPlaceholder(
            context,
            info.quoteName,
            info.param,
            oldParamColor,
            arrowColor,
            newParamColor,
            typefaceFactory
        )
    }

    /**
     * (2, 1) gives "2:1", (3, null) gives "3", and (null, 5) gives null, because a missing first
     * score hides the second.
     */
    fun createScoreString(score: Pair<Int?, Int?>): String? {
        return when  {
            score.first == null -> null
            score.second == null -> score.first?.toString()
            else -> "${score.first}:${score.second}"
        }
    }

    // "%P" in the raw string marks where the parameter value is inserted
    private fun replaceParamPlaceholder(
        context: Context,
        rawString: String,
        param: ParamVO,
        @ColorInt
        oldParamColor: Int,
        @ColorInt
        arrowColor: Int,
        @ColorInt
        newParamColor: Int,
        typefaceFactory: TypefaceFactory
    ): CharSequence {
        // Only the first marker is replaced, since substringBefore and substringAfter both split
        // at the first "%P": "Total %P goals" with value 2.5 becomes "Total 2.5 goals", and a
        // second "%P" stays as text.
        return if (rawString.contains("%P")) {
            SpannableStringBuilder()
                .append(rawString.substringBefore("%P"))
                .append(
                    createParamChangeString(
                        context, param, oldParamColor, arrowColor, newParamColor, typefaceFactory
                    )
                )
                .append(rawString.substringAfter("%P"))
        } else {
            // Without a marker the name comes back uncolored and unstyled, and the parameter is
            // ignored.
            rawString
        }
    }

    private fun createParamChangeString(
        context: Context,
        param: ParamVO,
        @ColorInt
        oldParamColor: Int,
        @ColorInt
        arrowColor: Int,
        @ColorInt
        newParamColor: Int,
        typefaceFactory: TypefaceFactory
    ): CharSequence {
        // A missing value yields empty text, so the marker vanishes and any pending value is not
        // shown either.
        val value = param.value ?: return ""

        if (param.unacceptedValue == null) {
            // When the factory gives no typeface, the colored text is kept without a font span.
            return value
                .color(newParamColor)
                .let { str -> typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)?.let { str.typeface(it) }  ?: str }
        }

        // A value "1.5" with pending "2.5" becomes "1.5 > 2.5": the old part in oldParamColor, the
        // new part in newParamColor, and the ">" drawn as the tinted arrow image.
        return SpannableStringBuilder()
            .append(
                value
                    .color(oldParamColor)
                    .let { str -> typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)?.let { str.typeface(it) } ?: str }
            )
            .append(' ')
            .append(createTintedArrowSpan(context, arrowColor))
            .append(' ')
            .append(
                param.unacceptedValue!!
                    .color(newParamColor)
                    .let { str -> typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)?.let { str.typeface(it) } ?: str }
            )
    }

    private fun createTintedArrowSpan(
        context: Context,
        @ColorInt tint: Int = Color.BLACK
    ) : CharSequence {
        // The span covers the single ">" character, so the text underneath stays ">" while the
        // image is drawn in its place.
        return SpannableString(">")
            .apply {
                setSpan(
                    CenteredImageSpan(
                        createTintedArrowDrawable(context, tint)
                    ),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
    }

    /**
     * mutate() gives this drawable its own state, so the tint does not spread to other drawables
     * loaded from the same resource. The bounds give it its intrinsic size, because a freshly
     * loaded drawable has empty bounds.
     */
    private fun createTintedArrowDrawable(
        context: Context,
        @ColorInt tint: Int = Color.BLACK
    ) = DrawableCompat.wrap(
        context.getDrawableOrThrow(
            R.drawable.ic_arrow_change
        )
    )
        .mutate()
        .apply {
            DrawableCompat.setTint(
                this,
                tint
            )
            setBounds(
                0,
                0,
                intrinsicWidth,
                intrinsicHeight
            )
        }
}

/**
 * Whole-text font span (the old com.meldalor.utils.typeface, which no longer stands there).
 */
private fun CharSequence.typeface(typeface: Typeface): SpannableString =
    SpanManager.getSpannedText(FontTypefaceSpan(this, typeface))
