/*
 * Shows one bet hint: it inflates a layout with a single text view, and each acceptHint call sets
 * that view's text and the widget's background colour from the hint. It keeps no state of its own,
 * so every call fully replaces what the last one set.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.ui.vo.betplace.BetHintTheme
import com.meldalor.betting.ui.vo.betplace.BetHintVO

internal class BetHintWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val hintTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_hint, this, true)
        hintTv = findViewById(R.id.hint_tv)
    }

    /**
     * FreeBet and RiskFreeBet share the positive colour, and Default and UnsupportedBet share
     * color_700. The when is used as an expression with no else branch, so adding a BetHintTheme
     * value breaks compilation here until it gets a colour.
     */
    fun acceptHint(hint: BetHintVO.Shown) {
        hintTv.text = hint.text.get(context)

        val bgColor = when (hint.theme) {
            BetHintTheme.Default -> ColorVO.Attribute(R.attr.color_700)
            BetHintTheme.FreeBet -> ColorVO.Attribute(R.attr.color_positive)
            BetHintTheme.RiskFreeBet -> ColorVO.Attribute(R.attr.color_positive)
            BetHintTheme.UnsupportedBet -> ColorVO.Attribute(R.attr.color_700)
        }.get(context)
        setBackgroundColor(bgColor)
    }
}
