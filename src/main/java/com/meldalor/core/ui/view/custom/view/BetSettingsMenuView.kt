/*
 * Shows a toolbar action with a settings icon and, while fast bet is on, the formatted fast-bet
 * stake beside it. Settings, currency and formatter arrive through three setters in any order, and
 * each one re-runs updateFastBet so the label reflects whatever has been supplied so far. Only
 * setSettings also swaps the icon drawable, which is picked from the hand-total flag and the
 * apply-changes type.
 */
package com.meldalor.core.ui.view.custom.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getToolbarHeight
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.R
import com.meldalor.core.commons.ui.menu.IActionView
import com.meldalor.core.currency.ICurrency
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.sdk.bet.BetChangeSettings

class BetSettingsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IActionView {

    private val settingsIconIv: ImageView
    private val fastBetValueTv: TextView

    private var settings: BetChangeSettings? = null
    private var currency: ICurrency? = null
    private var currencyFormatter: CurrencyFormatter? = null

    init {
        // Matches the toolbar height when one is available; if it is null, the view's default
        // minimum height stays.
        context.getToolbarHeight()?.also { minimumHeight = it }

        setPadding(dip(8), paddingTop, dip(16), paddingBottom)
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings, this, true)
        orientation = HORIZONTAL

        settingsIconIv = requireViewById(R.id.v_bet_settings_icon)
        fastBetValueTv = requireViewById(R.id.v_bet_settings_sum)
        // Initial tint comes from the theme's nav-icon colour; a later call to setColorFilter
        // replaces it.
        settingsIconIv.setColorFilter(IColorVO.Attribute(R.attr.color_nav_icon).get(context))
    }

    /**
     * Only the icon is tinted; the stake text keeps its own colour.
     */
    override fun setColorFilter(color: Int, mode: PorterDuff.Mode) {
        settingsIconIv.setColorFilter(color, mode)
    }

    fun setSettings(settings: BetChangeSettings) {
        this.settings = settings
        updateFastBet()
        updateChangesIcon(settings)
    }

    fun setCurrency(currency: ICurrency) {
        this.currency = currency
        updateFastBet()
    }

    fun setCurrencyFormatter(currencyFormatter: CurrencyFormatter) {
        this.currencyFormatter = currencyFormatter
        updateFastBet()
    }

    /**
     * The fast bet stake shows only while fast bet is on; it stays empty until a formatter and a
     * currency are set.
     */
    private fun updateFastBet() {
        // Copied to a local so the null check can smart-cast the mutable property.
        val settings = settings
        if (settings != null && settings.isFastBetEnabled) {
            val currency = currency
            fastBetValueTv.text = if (currency != null) currencyFormatter?.format(settings.fastBetStake, currency) else null
            fastBetValueTv.visibility = VISIBLE
        } else {
            fastBetValueTv.visibility = GONE
        }
    }

    /**
     * Picks one of six drawables from the on/off flag and NONE/UP/ALL; for example,
     * isApplyHandTotalChanges false with UP gives bet_settings_up_and_off. A null type returns
     * early and leaves the previous icon in place.
     */
    private fun updateChangesIcon(settings: BetChangeSettings) {
        val iconResource = if (settings.isApplyHandTotalChanges)
            when (settings.applyChangesType) {
                BetChangeSettings.ApplyChangesType.NONE -> R.drawable.bet_settings_none_and_on
                BetChangeSettings.ApplyChangesType.UP -> R.drawable.bet_settings_up_and_on
                BetChangeSettings.ApplyChangesType.ALL -> R.drawable.bet_settings_all_and_on
                null -> return
            }
        else
            when (settings.applyChangesType) {
                BetChangeSettings.ApplyChangesType.NONE -> R.drawable.bet_settings_none_and_off
                BetChangeSettings.ApplyChangesType.UP -> R.drawable.bet_settings_up_and_off
                BetChangeSettings.ApplyChangesType.ALL -> R.drawable.bet_settings_all_and_off
                null -> return
            }
        settingsIconIv.setImageResource(iconResource)
    }
}
