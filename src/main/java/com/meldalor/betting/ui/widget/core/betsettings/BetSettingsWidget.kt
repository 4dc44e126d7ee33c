/*
 * A vertical bet settings panel that inflates its layout and holds six setting widgets, a block
 * shown to signed-out users and a dim overlay. User input leaves through one merged event stream,
 * while settings, authorization and dimming come in through the accept methods. The fast bet
 * widget's enabled flag is shared state: DimFastBet resets and disables it, DimAll and UndimAll
 * enable it again, and acceptBetSettings updates fast bet only while it is enabled. The sign-in
 * block and the overlay start an animated transition only when their visibility actually changes.
 */
package com.meldalor.betting.ui.widget.core.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.transition.TransitionManager

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.ui.vo.betsettings.BetSettingsDimmingOptionVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.betting.ui.vo.betsettings.FastBetVO
import com.meldalor.betting.ui.vo.betsettings.FavoriteBetVO
import com.meldalor.betting.ui.vo.betsettings.FavoriteBetsSettingsVO
import com.meldalor.betting.ui.widget.internal.betsettings.ApplyChangesSeekWidget
import com.meldalor.betting.ui.widget.internal.betsettings.BetSettingClearCouponWidget
import com.meldalor.betting.ui.widget.internal.betsettings.BetSettingFastBetWidget
import com.meldalor.betting.ui.widget.internal.betsettings.BetSettingHandicapTotalWidget
import com.meldalor.betting.ui.widget.internal.betsettings.BetSettingUseLastStakeAsDefaultWidget
import com.meldalor.betting.ui.widget.internal.betsettings.favoritebet.BetSettingFavoriteBetWidget
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout

import io.reactivex.Observable

class BetSettingsWidget : BaseLinearLayout, IBetSettingsWidget {

    private val nonAuthorizedContainer: View
    private val applyChangesSeekWidget: ApplyChangesSeekWidget
    private val handicapTotalWidget: BetSettingHandicapTotalWidget
    private val clearCouponWidget: BetSettingClearCouponWidget
    private val useLastStakeAsDefaultWidget: BetSettingUseLastStakeAsDefaultWidget
    private val fastBetWidget: BetSettingFastBetWidget
    private val favoriteBetWidget: BetSettingFavoriteBetWidget
    /**
     * Overlay that DimAll shows and that UndimAll and DimFastBet hide.
     */
    private val dimLayout: View

    /**
     * The click handlers call these properties at click time, so assigning new lambdas after
     * construction still takes effect; until then a click does nothing.
     */
    var onSignUpClickListener: () -> Unit = {}
    var onSignInClickListener: () -> Unit = {}

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(ctx, attrs, defStyleAttr) {
        // Attaching to this view makes the layout's views children of this widget, which the
        // findViewById calls below rely on.
        LayoutInflater.from(ctx).inflate(R.layout.v_bet_settings_extended, this, true)
        orientation = LinearLayout.VERTICAL

        findViewById<View>(R.id.sign_up).setOnClickListener { onSignUpClickListener() }
        findViewById<View>(R.id.sign_in).setOnClickListener { onSignInClickListener() }
        // Runs before the views are looked up, so changes in the first frame are animated; later
        // visibility changes, such as showing the sign-in block or the dim overlay, begin their own.
        TransitionManager.beginDelayedTransition(this)

        nonAuthorizedContainer = findViewById(R.id.non_authorized_container)
        applyChangesSeekWidget = findViewById(R.id.applyChangesWidget)
        handicapTotalWidget = findViewById(R.id.handicapTotalWidget)
        clearCouponWidget = findViewById(R.id.clearCouponWidget)
        useLastStakeAsDefaultWidget = findViewById(R.id.useLastStakeAsDefaultWidget)
        fastBetWidget = findViewById(R.id.fastBetWidget)
        favoriteBetWidget = findViewById(R.id.favoriteStakeWidget)
        dimLayout = findViewById(R.id.dim)
    }

    /**
     * Each call builds a new merged stream that passes on events from all six widgets in the order
     * they emit; by RxJava merge rules, an error from any one of them ends the merged stream.
     */
    override fun getUiBetSettingsEvent(): Observable<InternalBetSettingUIEvent> = Observable.merge(listOf(
            applyChangesSeekWidget.rxEvent,
            handicapTotalWidget.rxEvent,
            clearCouponWidget.rxEvent,
            useLastStakeAsDefaultWidget.rxEvent,
            fastBetWidget.rxEvent,
            favoriteBetWidget.rxEvent))

    /**
     * The apply-changes and handicap/total values come from the nested betChangeSettings, and the
     * other values come from betSettings itself.
     */
    override fun acceptBetSettings(betSetVO: BetSettingsVO) {
        applyChangesSeekWidget.setState(betSetVO.betSettings.betChangeSettings.applyChangesType)
        handicapTotalWidget.setState(betSetVO.betSettings.betChangeSettings.isApplyHandTotalChanges)
        clearCouponWidget.setState(betSetVO.betSettings.isClearCouponAfterBet)
        useLastStakeAsDefaultWidget.setState(betSetVO.betSettings.useLastStakeAsDefault())
        favoriteBetWidget.setState(FavoriteBetVO.fromBetSettings(betSetVO))
        // A disabled fast bet widget keeps its default state
        if (fastBetWidget.isEnabled)
            fastBetWidget.setState(FastBetVO.fromBetSettings(betSetVO))

    }

    /**
     * Each branch starts a transition only when the container is not already in the target state,
     * so repeated calls with the same value cause no animation.
     */
    override fun acceptIsUserAuthorized(isAuthorized: Boolean) {
        if (!isAuthorized) {
            if (!nonAuthorizedContainer.isVisible) {
                TransitionManager.beginDelayedTransition(this)
                nonAuthorizedContainer.visibility = View.VISIBLE
            }
        } else {
            if (!nonAuthorizedContainer.isGone) {
                TransitionManager.beginDelayedTransition(this)
                nonAuthorizedContainer.visibility = View.GONE
            }
        }
    }

    override fun acceptDimmingOption(option: BetSettingsDimmingOptionVO) {
        when (option) {
            is BetSettingsDimmingOptionVO.DimAll -> {
                // When set, all six widgets go back to their defaults before the overlay is shown.
                if (option.showDefaultSettings) {
                    applyChangesSeekWidget.defaultState()
                    handicapTotalWidget.defaultState()
                    clearCouponWidget.defaultState()
                    useLastStakeAsDefaultWidget.defaultState()
                    fastBetWidget.defaultState()
                    favoriteBetWidget.defaultState()
                }
                // Enabling the widget again after DimFastBet lets the next acceptBetSettings call
                // update fast bet.
                fastBetWidget.isEnabled = true
                if (!dimLayout.isVisible) {
                    TransitionManager.beginDelayedTransition(this@BetSettingsWidget)
                    dimLayout.visibility = View.VISIBLE
                }
            }
            is BetSettingsDimmingOptionVO.UndimAll -> {
                // Undimming also clears a DimFastBet lock on the fast bet widget.
                fastBetWidget.isEnabled = true
                if (!dimLayout.isGone) {
                    TransitionManager.beginDelayedTransition(this@BetSettingsWidget)
                    dimLayout.visibility = View.GONE
                }
            }
            is BetSettingsDimmingOptionVO.DimFastBet -> {
                // The widget is reset before it is disabled, so it shows default values that
                // acceptBetSettings then leaves untouched. The overlay is hidden because only fast
                // bet is dimmed.
                fastBetWidget.defaultState()
                fastBetWidget.isEnabled = false
                if (!dimLayout.isGone) {
                    TransitionManager.beginDelayedTransition(this@BetSettingsWidget)
                    dimLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Delegates to the favorite bet widget, so the result reflects that widget's current values.
     */
    override fun getFavoriteBetSettings(): FavoriteBetsSettingsVO {
        return favoriteBetWidget.getSettings()
    }

    /**
     * Delegates to the favorite bet widget's flushValues.
     */
    override fun flushFavoriteBetSettings() {
        favoriteBetWidget.flushValues()
    }
}
