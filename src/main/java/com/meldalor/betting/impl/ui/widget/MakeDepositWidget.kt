/*
 * Shows a tappable deposit block with a monetary balance and an optional bonus balance, and
 * restyles it from a MakeDepositStateVO.Shown. acceptState sets the texts, shows or hides the
 * bonus block, and picks one of three colour schemes: available and highlighted, available and
 * plain, or unavailable. It then stores the state. The click handler reads that stored state each
 * time the view is tapped, so setOnItemClickListener and acceptState can be called in either
 * order, but taps do nothing until a state has been accepted.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.commons.ui.vo.MakeDepositStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator

class MakeDepositWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val monetaryBalanceContainer: View
    private val monetaryBalanceValueTv: TextView
    private val bonusBalanceContainer: View
    private val bonusBalanceIv: ImageView
    private val bonusBalanceValueTv: TextView
    private val makeDepositIv: ImageView

    /**
     * Last state passed to acceptState. It is null before the first call, which makes the click
     * handler ignore taps until then.
     */
    private var state: MakeDepositStateVO.Shown? = null

    init {
        inflate(context, R.layout.v_make_deposit, this)

        monetaryBalanceContainer = findViewById(R.id.monetary_balance_container)
        monetaryBalanceValueTv = monetaryBalanceContainer.findViewById(R.id.monetary_balance_balance_tv)
        bonusBalanceContainer = findViewById(R.id.bonus_balance_container)
        bonusBalanceIv = findViewById(R.id.bonus_balance_iv)
        bonusBalanceValueTv = bonusBalanceContainer.findViewById(R.id.bonus_balance_balance_tv)

        // The deposit icon is looked up inside the monetary container, while bonusBalanceIv is
        // looked up from the root view.
        makeDepositIv = monetaryBalanceContainer.findViewById(R.id.make_deposit_iv)
    }

    fun acceptState(state: MakeDepositStateVO.Shown) {
        monetaryBalanceValueTv.setTextOrMakeGone(state.monetaryBalance)
        val bonusBalance = state.bonusBalance
        // A null bonusBalance hides the whole bonus block rather than leaving an empty text.
        if (bonusBalance == null) {
            // Visibility is written only when it would actually change, here and in the VISIBLE
            // branch below.
            if (!bonusBalanceContainer.isGone) bonusBalanceContainer.visibility = View.GONE

        } else {
            bonusBalanceValueTv.setText(bonusBalance)
            if (!bonusBalanceContainer.isVisible) bonusBalanceContainer.visibility = View.VISIBLE
        }
        // An available state styles each block on its own: a highlighted block gets an accent fill
        // with white text and icon, and a plain block gets a bordered background with dark text
        // and icon. An unavailable state forces both blocks into the bordered style and ignores
        // the highlight flags.
        if (state.isAvailable) {
            if (state.isMonetaryBalanceHighlighted) {
                monetaryBalanceContainer.background = BackgroundCreator.createBackground(context,
                    IColorVO.Attribute(R.attr.color_accent_key_100))
                monetaryBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_white_100))
                makeDepositIv.setColorFilter(context.getColorAttr(R.attr.color_white_100))
            } else {
                monetaryBalanceContainer.background = BackgroundCreator.createBackground(context,
                    IColorVO.Attribute(R.attr.color_bg_content_100),
                    IColorVO.Attribute(R.attr.color_grey_500_40))
                monetaryBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_100))
                makeDepositIv.setColorFilter(context.getColorAttr(R.attr.color_grey_900_100))
            }

            if (state.isBonusBalanceHighlighted) {
                bonusBalanceContainer.background = BackgroundCreator.createBackground(context,
                    IColorVO.Attribute(R.attr.color_accent_positive_100))
                bonusBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_white_100))
                bonusBalanceIv.setColorFilter(context.getColorAttr(R.attr.color_white_100))
            } else {
                bonusBalanceContainer.background = BackgroundCreator.createBackground(context,
                    IColorVO.Attribute(R.attr.color_bg_page_100),
                    IColorVO.Attribute(R.attr.color_grey_500_40))
                bonusBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_100))
                bonusBalanceIv.setColorFilter(context.getColorAttr(R.attr.color_grey_900_100))
            }

        } else {
            // Unavailable scheme: the monetary text and deposit icon use the dimmer colour
            // attributes, so the block looks disabled even though it still receives taps.
            monetaryBalanceContainer.background = BackgroundCreator.createBackground(context,
                IColorVO.Attribute(R.attr.color_bg_content_100),
                IColorVO.Attribute(R.attr.color_grey_500_40))
            monetaryBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_40))
            bonusBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_40))
            makeDepositIv.setColorFilter(context.getColorAttr(R.attr.color_grey_900_60))
            bonusBalanceContainer.background = BackgroundCreator.createBackground(context,
                IColorVO.Attribute(R.attr.color_bg_page_100),
                IColorVO.Attribute(R.attr.color_grey_500_40))
            bonusBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_100))
            bonusBalanceIv.setColorFilter(context.getColorAttr(R.attr.color_grey_900_100))
        }
        // The state is stored only after styling, so a tap always checks the flags of the state
        // that is on screen.
        this.state = state
    }

    fun setOnItemClickListener(listener: () -> Unit) {
        // Availability is checked at tap time, not when the listener is set. A later call replaces
        // any earlier click listener on this view.
        setOnClickListener { if (state?.isAvailable == true) listener() }
    }
}
