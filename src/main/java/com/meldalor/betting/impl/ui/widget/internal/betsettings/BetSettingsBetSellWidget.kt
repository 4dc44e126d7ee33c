/*
 * Renders a tappable bet-sell settings row: setState picks the title and short description strings
 * from the state, and a tap anywhere on the row sends BetSellClicked to the last registered
 * callback, or does nothing if none is set.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.quotes.api.domain.BetSellChangeOption

class BetSettingsBetSellWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var eventCallback: ((InternalBetSettingUIEvent) -> Unit)? = null

    private var titleTv: TextView?
    private var descriptionTv: TextView?

    init {
        // Inflates into this view itself; findViewById returns null when an id is absent, hence
        // the nullable fields.
        inflate(context, R.layout.v_bet_settings_bet_sell, this)

        titleTv = findViewById(R.id.title_tv)
        descriptionTv = findViewById(R.id.description_tv)

        setOnClickListener {
            eventCallback?.invoke(InternalBetSettingUIEvent.BetSellClicked)
        }
    }

    fun setState(state: BetSettingsBetSellVO) {
        // The flag only switches the title; the description depends solely on the option.
        if (state.useBettingTermsV2) {
            titleTv?.setText(R.string.bet_sell_drawer_title_2)
        } else {
            titleTv?.setText(R.string.bet_sell_drawer_title)
        }

        // As an expression without else, this must cover every option, so a new one will not
        // compile until mapped here.
        val descriptionRes = when (state.type) {
            BetSellChangeOption.NONE -> R.string.bet_sell_settings_item_1_short
            BetSellChangeOption.UP -> R.string.bet_sell_settings_item_2_short
            BetSellChangeOption.ALL -> R.string.bet_sell_settings_item_3_short
        }

        descriptionTv?.setText(descriptionRes)
    }

    /**
     * Replaces any earlier callback, since only one is kept.
     */
    fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit) {
        eventCallback = callback
    }
}
