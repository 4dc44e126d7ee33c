/*
 * Renders a quote as text whose content and colors depend on the item's state flags. Two XML
 * attributes, read once at construction, decide whether changes are shown and whether the widget
 * sits in a coupon item. Theme colors are resolved only in init. Each showQuote call passes them
 * to CouponItemVoUiHelper.createQuoteValueString, which builds the text.
 */
package com.meldalor.coupon.impl.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.uikit.widgets.textview.AutoSizeTextView
import com.meldalor.coupon.commons.ui.util.CouponItemVoUiHelper
import com.meldalor.coupon.commons.ui.vo.diff.QuoteVO
import com.meldalor.feature.coupon.impl.R

class QuoteChangeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AutoSizeTextView(context, attrs, defStyleAttr) {

    private val shouldShowChange: Boolean
    private val isInCouponItem: Boolean

    private val neutralColor: Int
    private val disabledColor: Int
    private val inactiveColor: Int
    private val changingColor: Int
    private val changingDimmedColor: Int
    private val positiveColor: Int
    private val positiveDimmedColor: Int
    private val negativeColor: Int
    private val negativeDimmedColor: Int

    init {
        // Passes 0 for both default style arguments, so the constructor's defStyleAttr is not used
        // for these flags.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.QuoteChangeWidget,
            0, 0
        )

        try {
            // When the attributes are absent, the defaults are to show changes and to treat the
            // widget as outside a coupon item.
            shouldShowChange = a.getBoolean(
                R.styleable.QuoteChangeWidget_qcw_showChange,
                true
            )

            isInCouponItem = a.getBoolean(
                R.styleable.QuoteChangeWidget_qcw_isInCouponItem,
                false
            )
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            a.recycle()
        }

        maxLines = 2

        // Inside a coupon item the neutral quote uses grey 900; elsewhere it uses the accent key
        // color.
        neutralColor = if (isInCouponItem)
            IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
        else
            IColorVO.Attribute(R.attr.color_accent_key_100).get(context)

        // The disabled, inactive, changing and changing-dimmed colors all resolve the same grey
        // 500 attribute but stay separate parameters for the helper.
        disabledColor = IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
        inactiveColor = IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
        changingColor = IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
        changingDimmedColor = IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
        positiveColor = IColorVO.Attribute(R.attr.color_accent_positive_100).get(context)
        positiveDimmedColor = IColorVO.Attribute(R.attr.color_accent_positive_40).get(context)
        negativeColor = IColorVO.Attribute(R.attr.color_accent_negative_100).get(context)
        negativeDimmedColor = IColorVO.Attribute(R.attr.color_accent_negative_40).get(context)
    }

    fun showQuote(
        quote: QuoteVO,
        paramChanged: Boolean,
        isBlocked: Boolean,
        isRemoved: Boolean,
        isDisabled: Boolean,
        isIncompatible: Boolean
    ) {
        // Every call rebuilds the whole text from the flags and cached colors; isCouponMode
        // receives isInCouponItem.
        text = CouponItemVoUiHelper.createQuoteValueString(
            quote = quote,
            isCouponMode = isInCouponItem,
            paramChanged = paramChanged,
            isBlocked = isBlocked,
            isRemoved = isRemoved,
            isDisabled = isDisabled,
            isIncompatible = isIncompatible,
            shouldShowChange = shouldShowChange,
            disableColor = disabledColor,
            neutralColor = neutralColor,
            inactiveColor = inactiveColor,
            changingColor = changingColor,
            changingDimmedColor = changingDimmedColor,
            positiveColor = positiveColor,
            positiveDimmedColor = positiveDimmedColor,
            negativeColor = negativeColor,
            negativeDimmedColor = negativeDimmedColor
        )
    }
}
