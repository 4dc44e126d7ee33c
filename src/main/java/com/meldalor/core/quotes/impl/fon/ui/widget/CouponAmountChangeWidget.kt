/*
 * Shows a monetary amount, optionally as a from-arrow-to transition, with tinted bonus icons
 * beside the sums. The init block inflates the child layout into this horizontal LinearLayout,
 * caches the child views, and applies text size and style from XML attributes. acceptState
 * resolves a CouponAmountChangeState's texts and color against the context. The private overload
 * then sets the texts, picks one icon for both sides, tints sums and icons, and sets which
 * children are visible.
 */
package com.meldalor.core.quotes.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.core.quotes.impl.fon.R

class CouponAmountChangeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Theme colors are resolved once at construction. defaultColor marks the emphasized sum and
     * nonImportantColor the de-emphasized one.
     */
    private val defaultColor: Int = context.getColorAttr(R.attr.color_grey_900_100)
    private val nonImportantColor: Int = context.getColorAttr(R.attr.color_grey_500_100)

    private val bonusIconFromIv: ImageView
    private val sumFromTv: TextView
    private val sumArrowTv: TextView
    private val bonusIconToIv: ImageView
    private val sumToTv: TextView

    init {
        // attachToRoot is true, so the inflated views become children of this layout and can be
        // looked up on it below.
        LayoutInflater.from(context).inflate(R.layout.v_coupon_amount_change, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The space_w_4 divider is drawn only between children, spacing the icons, sums and arrow.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_4)

        bonusIconFromIv = requireViewById(R.id.bonus_icon_from_iv)
        sumFromTv = requireViewById(R.id.sum_from_tv)
        sumArrowTv = requireViewById(R.id.arrow_tv)
        bonusIconToIv = requireViewById(R.id.bonus_icon_to_iv)
        sumToTv = requireViewById(R.id.sum_to_tv)

        // Reads this widget's styled attributes. Text size defaults to 14dp converted to pixels,
        // and the style defaults to Widget_Betting_Text_Bold, when the XML sets neither.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CouponAmountChangeWidget,
            0,
            0
        ).apply {
            setTextAppearance(
                TypedValue.COMPLEX_UNIT_PX,
                getDimensionPixelSize(
                    R.styleable.CouponAmountChangeWidget_cacw_textSize,
                    dip(14)
                ).toFloat(),
                getResourceId(
                    R.styleable.CouponAmountChangeWidget_cacw_textStyle,
                    R.style.Widget_Betting_Text_Bold
                )
            )
            // Returns the TypedArray for reuse, so it must not be read after this call.
            recycle()
        }
    }

    fun acceptState(state: CouponAmountChangeState) {
        val fromFormattedSum = state.sumFromFormatted.get(context)
        val toFormattedSum = state.sumToFormatted?.get(context)
        val resultColor = state.resultColor?.get(context)

        acceptState(
            fromFormattedSum,
            toFormattedSum,
            resultColor,
            state.isFinalResult,
            state.isBonusFreeBet,
            state.isBonusRiskFreeBet,
            state.isBonusAccount,
        )
    }

    private fun acceptState(
        sumFromFormatted: String,
        sumToFormatted: String?,
        resultColor: Int?,
        isFinalResult: Boolean,
        isBonusFreeBet: Boolean,
        isBonusRiskFreeBet: Boolean,
        isBonusAccount: Boolean,
    ) {
        sumFromTv.text = sumFromFormatted

        // A free bet wins over a risk-free bet when both flags are set, and every other state uses
        // the bonus balance icon.
        val bonusIcon = when {
            isBonusFreeBet -> R.drawable.ic_free_bet
            isBonusRiskFreeBet -> R.drawable.ic_risk_free_bet
            else -> R.drawable.ic_bonus_balance
        }
        bonusIconFromIv.setImageResource(bonusIcon)
        bonusIconToIv.setImageResource(bonusIcon)

        // Every branch sets the arrow and target visibility explicitly, so a reused widget does
        // not keep the layout from a previous call.
        when {
            // Single-amount mode: resultColor, if given, tints both the sum and its icon,
            // otherwise defaultColor is used.
            sumToFormatted == null -> {
                val color = resultColor ?: defaultColor
                bonusIconFromIv.setColorFilter(color)
                sumFromTv.setTextColor(color)
                sumArrowTv.isGone = true
                sumToTv.isGone = true
            }
            else -> {
                // Transition mode: a final result greys the starting sum and emphasizes the
                // target, and a non-final result does the reverse. resultColor overrides only the
                // target side. Example: isFinalResult true and resultColor null give
                // nonImportantColor for the starting side and defaultColor for the target.
                val colorFrom = if (isFinalResult) nonImportantColor else defaultColor
                val colorTo = resultColor ?: if (isFinalResult) defaultColor else nonImportantColor
                bonusIconFromIv.setColorFilter(colorFrom)
                sumFromTv.setTextColor(colorFrom)
                sumArrowTv.setTextColor(colorTo)
                bonusIconToIv.setColorFilter(colorTo)
                sumToTv.setTextColor(colorTo)
                sumToTv.text = sumToFormatted
                sumArrowTv.isVisible = true
                sumToTv.isVisible = true
            }
        }

        when {
            // A bonus account shows icons on both sides when a target sum exists. Free and
            // risk-free bets show an icon only beside the starting sum, and other states show
            // none. With isBonusAccount and isBonusFreeBet both set, the free-bet icon appears on
            // both sides.
            isBonusAccount -> {
                bonusIconFromIv.isVisible = true
                if (sumToFormatted != null) bonusIconToIv.isVisible = true
                else bonusIconToIv.isGone = true
            }
            isBonusFreeBet || isBonusRiskFreeBet -> {
                bonusIconFromIv.isVisible = true
                bonusIconToIv.isGone = true
            }
            else -> {
                bonusIconFromIv.isGone = true
                bonusIconToIv.isGone = true
            }
        }
    }

    /**
     * Applies the given size to both sums, and the style to the sums and the arrow.
     */
    private fun setTextAppearance(
        unit: Int,
        textSize: Float,
        @StyleRes textAppearance: Int,
    ) {
        sumFromTv.setTextSize(unit, textSize)
        sumToTv.setTextSize(unit, textSize)
        TextViewCompat.setTextAppearance(sumFromTv, textAppearance)
        TextViewCompat.setTextAppearance(sumArrowTv, textAppearance)
        TextViewCompat.setTextAppearance(sumToTv, textAppearance)
    }

    /**
     * Sets both icon views to a square of size pixels in their layout params.
     */
    private fun setIconsSize(size: Int) {
        bonusIconFromIv.updateLayoutParams {
            width = size
            height = size
        }
        bonusIconToIv.updateLayoutParams {
            width = size
            height = size
        }
    }
}
