/*
 * Builds a bet settings panel from child setting widgets in one inflated layout and pushes host
 * state down into them. The host must call init with the currency, meta-info and feature
 * dependencies before using any path that reads them. After that, acceptBetSettings,
 * acceptGoldBet, acceptIsUserAuthorized and acceptDimmingOption each send their slice of state to
 * the matching children or toggle their visibility. User actions flow back out through the one
 * callback passed to setOnEventCallback, while sign-in and sign-up taps go out through two lambda
 * properties. The fast bet widget's enabled flag is state shared between calls:
 * acceptDimmingOption sets it and acceptBetSettings reads it.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.transition.TransitionManager
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.api.ui.vo.BetSettingsDimmingOptionVO
import com.meldalor.betting.api.ui.vo.FavoriteBetsSettingsVO
import com.meldalor.betting.commons.ui.vo.FastBetVO
import com.meldalor.betting.commons.ui.vo.GoldBetStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.state.BetSettingsState
import com.meldalor.betting.impl.ui.widget.GoldBetWidget
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.quotes.api.domain.BetChangeSettings

class BetSettingsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseLinearLayout(context, attrs, defStyleAttr), IBetSettingsWidget {

    /**
     * These lateinit fields are filled only by init; reading them before that throws
     * UninitializedPropertyAccessException, which happens in the favorite-bet branches of
     * acceptBetSettings and DimAll.
     */
    private lateinit var currencyFactory: ICurrencyFactory
    private lateinit var appMetaInfo: IAppMetaInfo
    private lateinit var appFeatures: IAppFeatures

    private val nonAuthorizedContainer: View
    private val applyChangesSeekWidget: ApplyChangesSeekWidget
    private val handicapTotalWidget: BetSettingHandicapTotalWidget
    private val clearCouponWidget: BetSettingClearCouponWidget
    private val newBetSumByPreviousWidget: BetSettingNewBetSumByPreviousWidget
    private val fastBetWidget: BetSettingFastBetWidget
    private val favoriteBetWidget: BetSettingFavoriteBetWidget
    private val betSellWidget: BetSettingsBetSellWidget
    private val goldBetWidget: GoldBetWidget
    private val dimLayout: View

    init {
        // The layout is attached to this view (attachToRoot true), so the findViewById lookups
        // below search its children.
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.v_bet_settings_extended,
                this,
                true,
            )
        orientation = VERTICAL
        // The lambda reads onSignUpClickListener at click time, not at construction, so a listener
        // assigned later replaces the no-op default.
        findViewById<View>(R.id.sign_up).setOnClickListener {
            onSignUpClickListener.invoke()
        }
        findViewById<View>(R.id.sign_in).setOnClickListener {
            onSignInClickListener.invoke()
        }

        // Starts a delayed transition on this view group, so layout changes made before the next
        // frame are animated rather than applied at once.
        TransitionManager.beginDelayedTransition(this)
        nonAuthorizedContainer = findViewById(R.id.non_authorized_container)
        applyChangesSeekWidget = findViewById(R.id.applyChangesWidget)
        handicapTotalWidget = findViewById(R.id.handicapTotalWidget)
        clearCouponWidget = findViewById(R.id.clearCouponWidget)
        newBetSumByPreviousWidget = findViewById(R.id.newBetSumByPreviousWidget)
        fastBetWidget = findViewById(R.id.fastBetWidget)
        favoriteBetWidget = findViewById(R.id.favoriteStakeWidget)
        betSellWidget = findViewById(R.id.bet_sell_widget)
        goldBetWidget = findViewById(R.id.gold_bet_widget)
        dimLayout = findViewById(R.id.dim)
    }

    override fun init(
        currencyFactory: ICurrencyFactory,
        appMetaInfo: IAppMetaInfo,
        appFeatures: IAppFeatures,
    ) {
        this.currencyFactory = currencyFactory
        this.appMetaInfo = appMetaInfo
        this.appFeatures = appFeatures
    }

    /**
     * Each child gets a value object combining its setting with useBettingTermsV2, so every widget
     * switches its wording from the same flag.
     */
    override fun acceptBetSettings(state: BetSettingsState) {
        applyChangesSeekWidget.setState(state.betSettings.betChangeSettings.applyChangesType)
        handicapTotalWidget.setState(state.betSettings.betChangeSettings.isApplyHandTotalChanges)
        clearCouponWidget.setState(BetSettingsClearCouponVO(state.betSettings.clearCouponAfterBet, state.useBettingTermsV2))
        newBetSumByPreviousWidget.setState(BetSettingsNewBetSumByPreviousVO(state.betSettings.newBetSumByPrevious, state.useBettingTermsV2))
        betSellWidget.setState(BetSettingsBetSellVO(state.betSettings.betChangeSettings.betSellChangeOption, state.useBettingTermsV2))

        // Favorite bet dependencies are passed on every update, so this branch needs init to have
        // run first.
        if (state.isFavoriteBetSettingsVisible) {
            favoriteBetWidget.setState(
                state = state.favoriteBetsState,
                initPackVO = state.initPackVO,
                currencyFactory = currencyFactory,
                appMetaInfo = appMetaInfo,
                appFeatures = appFeatures,
            )
            // Visibility is written only when it differs, which avoids redundant layout requests
            // on repeated updates.
            if (!favoriteBetWidget.isVisible) {
                favoriteBetWidget.visibility = VISIBLE
            }
        } else {
            if (!favoriteBetWidget.isGone) {
                favoriteBetWidget.visibility = GONE
            }
        }

        // While DimFastBet has disabled the fast bet widget, incoming settings are ignored for it,
        // so the default state set there stays shown.
        if (fastBetWidget.isEnabled()) {
            val fastBetEnabled = (state.betSettings.betChangeSettings.fastBetSettings is BetChangeSettings.FastBetSettings.Enabled)
            // An Enabled setting with stake 50 gives amount 50.0; any other setting gives
            // isEnabled false and amount 0.0.
            val stakeSum =
                (state.betSettings.betChangeSettings.fastBetSettings as? BetChangeSettings.FastBetSettings.Enabled)?.stake?.toDouble() ?: 0.toDouble()
            fastBetWidget.setState(
                FastBetVO(
                    isEnabled = fastBetEnabled,
                    amount = stakeSum,
                    initPack = state.initPackVO,
                    useBettingTermsV2 = state.useBettingTermsV2,
                )
            )
        }
    }

    /**
     * A null state hides the gold bet block; a non-null one is applied before the widget is made
     * visible, so it never shows stale content.
     */
    override fun acceptGoldBet(goldBetStateVO: GoldBetStateVO?) {
        if (goldBetStateVO == null) {
            if (!goldBetWidget.isGone) {
                goldBetWidget.visibility = GONE
            }
        } else {
            goldBetWidget.acceptState(goldBetStateVO)
            if (!goldBetWidget.isVisible) {
                goldBetWidget.visibility = VISIBLE
            }
        }
    }

    /**
     * The sign-in and sign-up container is shown only for users who are not logged in.
     */
    override fun acceptIsUserAuthorized(isAuthorized: Boolean) {
        if (!isAuthorized) {
            if (!nonAuthorizedContainer.isVisible) {
                nonAuthorizedContainer.visibility = VISIBLE
            }
        } else {
            if (!nonAuthorizedContainer.isGone) {
                nonAuthorizedContainer.visibility = GONE
            }
        }
    }

    override fun acceptDimmingOption(option: BetSettingsDimmingOptionVO) {
        // The three options differ in whether the fast bet widget stays enabled and whether the
        // dim overlay is visible; only DimFastBet leaves the widget disabled.
        when (option) {
            is BetSettingsDimmingOptionVO.UndimAll -> {
                // Re-enabling here lets acceptBetSettings update the fast bet widget again.
                fastBetWidget.isEnabled = true
                if (!dimLayout.isGone) {
                    dimLayout.visibility = GONE
                }
            }
            is BetSettingsDimmingOptionVO.DimAll -> {
                // With showDefaultSettings, the children under the overlay show default values
                // instead of the user's last settings; the gold bet and bet sell widgets are not
                // reset.
                if (option.showDefaultSettings) {
                    applyChangesSeekWidget.defaultState()
                    handicapTotalWidget.defaultState()
                    clearCouponWidget.defaultState()
                    newBetSumByPreviousWidget.defaultState()
                    fastBetWidget.defaultState(option.useBettingTermsV2)
                    favoriteBetWidget.defaultState(
                        currencyFactory = currencyFactory,
                        appMetaInfo = appMetaInfo,
                        appFeatures = appFeatures,
                    )
                }
                fastBetWidget.isEnabled = true
                if (!dimLayout.isVisible) {
                    dimLayout.visibility = VISIBLE
                }
            }
            is BetSettingsDimmingOptionVO.DimFastBet -> {
                // The fast bet widget is reset and disabled while the overlay stays hidden, so
                // only this widget looks inactive.
                fastBetWidget.defaultState(option.useBettingTermsV2)
                fastBetWidget.isEnabled = false
                if (!dimLayout.isGone) {
                    dimLayout.visibility = GONE
                }
            }
        }
    }

    /**
     * Each read asks the favorite widget for its current values, so the result reflects unsaved
     * edits made in that widget.
     */
    override val favoriteBetSettings: FavoriteBetsSettingsVO
        get() = favoriteBetWidget.getSettings()

    override fun flushFavoriteBetSettings() {
        favoriteBetWidget.flushValues()
    }

    /**
     * All eight event-emitting children share one callback, so the host tells events apart by the
     * event type, not by the source.
     */
    override fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit) {
        applyChangesSeekWidget.setOnEventCallback(callback)
        handicapTotalWidget.setOnEventCallback(callback)
        clearCouponWidget.setOnEventCallback(callback)
        newBetSumByPreviousWidget.setOnEventCallback(callback)
        fastBetWidget.setOnEventCallback(callback)
        favoriteBetWidget.setOnEventCallback(callback)
        goldBetWidget.setOnEventCallback(callback)
        betSellWidget.setOnEventCallback(callback)
    }

    override fun attractAttentionToFavoriteBets() {
        // The favorite bet widget's view animation is cleared here, the widget the animator below
        // targets; an earlier ObjectAnimator on the favorite widget is not
        // cancelled by this call.
        favoriteBetWidget.clearAnimation()
        // The highlight is the themed grey colour; the animator sets the view's backgroundColor by
        // property name, which maps to setBackgroundColor.
        val color = context.getColorAttr(R.attr.color_grey_500_40)
        // The value goes transparent, then grey, then transparent, so the flash starts and ends
        // without a background colour.
        ObjectAnimator.ofInt(
            favoriteBetWidget,
            "backgroundColor",
            Color.TRANSPARENT,
            color,
            Color.TRANSPARENT,
        ).apply {
            // ArgbEvaluator blends each colour channel separately; plain int interpolation would
            // pass through unrelated colours between transparent and grey.
            setEvaluator(ArgbEvaluator())
            repeatMode = ValueAnimator.REVERSE
            // With repeatCount 2 the animation plays three times, 600 ms each, for 1800 ms in all;
            // REVERSE replays the same symmetric path backwards.
            repeatCount = 2
            duration = 600
            start()
        }
    }

    /**
     * Same flash as attractAttentionToFavoriteBets, applied to the gold bet widget.
     */
    override fun attractAttentionToGoldBet() {
        goldBetWidget.clearAnimation()
        val color = context.getColorAttr(R.attr.color_grey_500_40)
        ObjectAnimator.ofInt(
            goldBetWidget,
            "backgroundColor",
            Color.TRANSPARENT,
            color,
            Color.TRANSPARENT,
        ).apply {
            setEvaluator(ArgbEvaluator())
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 2
            duration = 600
            start()
        }
    }

    /**
     * The defaults do nothing, so taps before the host assigns a handler are ignored.
     */
    var onSignUpClickListener: () -> Unit = {}
    var onSignInClickListener: () -> Unit = {}
}
