/*
 * Shows the current bet settings as a fast-bet stake text and an icon. Setting currency refreshes
 * only the stake text, and setting settings refreshes both the stake text and the icon. init only
 * inflates the layout and finds the two views, so neither view reflects the defaults until one of
 * those setters runs.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.R
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import org.jetbrains.anko.dip
import com.meldalor.core.currency.ICurrency

class BetSettingsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before currency or settings for the stake to appear. While it is null,
     * updateFastBet sets the text to null.
     */
    var currencyFormatter: CurrencyFormatter? = null

    var currency: ICurrency = DEFAULT_CURRENCY
        set(value) {
            field = value
            updateFastBet()
        }

    /**
     * This setter is the only path that updates the icon, so changing currency alone never redraws
     * it.
     */
    var settings: BetChangeSettings = BetChangeSettings.getDefault()
        set(value) {
            field = value
            updateFastBet()
            updateChangesIcon()
        }

    private val fastBetValueTv: TextView
    private val settingsIconIv: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings, this, true)
        orientation = HORIZONTAL

        setPadding(0, 0, dip(16), 0)

        fastBetValueTv = findViewById(R.id.v_bet_settings_sum)
        settingsIconIv = findViewById(R.id.v_bet_settings_icon)
    }

    private fun updateFastBet() {
        // When fast bet is off, the stake view is gone and takes no space, rather than just being
        // invisible.
        if (settings.isFastBetEnabled) {
            fastBetValueTv.text = currencyFormatter?.format(settings.fastBetStake, currency)
            fastBetValueTv.visible()
        } else {
            fastBetValueTv.gone()
        }
    }

    private fun updateChangesIcon() {
        // Picks one of six drawables. applyChangesType chooses NONE, UP or ALL, and
        // isApplyHandTotalChanges picks the on or off variant. For example, UP with the flag false
        // gives bet_settings_up_and_off. Both when blocks cover every enum constant, so adding a
        // constant will not compile until both get a branch.
        val iconResource = if (settings.isApplyHandTotalChanges)
            when (settings.applyChangesType) {
                BetChangeSettings.ApplyChangesType.NONE -> R.drawable.bet_settings_none_and_on
                BetChangeSettings.ApplyChangesType.UP -> R.drawable.bet_settings_up_and_on
                BetChangeSettings.ApplyChangesType.ALL -> R.drawable.bet_settings_all_and_on
            }
        else
            when (settings.applyChangesType) {
                BetChangeSettings.ApplyChangesType.NONE -> R.drawable.bet_settings_none_and_off
                BetChangeSettings.ApplyChangesType.UP -> R.drawable.bet_settings_up_and_off
                BetChangeSettings.ApplyChangesType.ALL -> R.drawable.bet_settings_all_and_off
            }

        settingsIconIv.setImageResource(iconResource)
    }

}
