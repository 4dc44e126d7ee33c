/*
 * Edits favourite stake presets in two modes, absolute amounts and percents, with a ViewFlipper
 * showing the input container for the current mode. Tab clicks emit FavoriteBetTypeChanged at once
 * on one relay. An edit in either container emits FavoriteBetSumsChanged on a second relay, built
 * from the changed list plus the other container's current values. rxEvent merges the two relays
 * and passes the second through a three-second debounce. setState only rebuilds the views when the
 * incoming VO differs from the last one applied.
 */
package com.meldalor.betting.ui.widget.internal.betsettings.favoritebet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.ui.vo.betsettings.FavoriteBetVO
import com.meldalor.betting.ui.vo.betsettings.FavoriteBetsSettingsVO
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.sdk.bet.BetSettings.FavoriteBetType
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class BetSettingFavoriteBetWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private var state: FavoriteBetVO? = null
    private val _rxContainersEvent: Relay<InternalBetSettingUIEvent> = PublishRelay.create<InternalBetSettingUIEvent>()
    private val _rxEvent: Relay<InternalBetSettingUIEvent> = PublishRelay.create<InternalBetSettingUIEvent>()
    /**
     * The getter builds a new merged Observable on every access, so each subscriber gets its own
     * debounce. Container edits reach it only after three seconds with no further edit, and only
     * the last one is kept.
     */
    val rxEvent: Observable<InternalBetSettingUIEvent>
        get() = Observable.merge(
            _rxContainersEvent.debounce(3, TimeUnit.SECONDS),
            _rxEvent
        )

    private val viewFlipper: ViewFlipper
    private val favoritePercentContainer: FavoriteBetPercentInputContainer
    private val favoriteAbsoluteContainer: FavoriteBetAbsoluteInputContainer
    private val tabsContainer: View
    private val absoluteBtn: TextView
    private val percentBtn: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings_favorite_bet, this, true)

        viewFlipper = this.findViewById(R.id.viewFlipper)

        favoritePercentContainer = this.findViewById(R.id.percentInputContainer)
        favoriteAbsoluteContainer = this.findViewById(R.id.absoluteInputContainer)

        tabsContainer = this.findViewById(R.id.tabs_container)

        absoluteBtn = this.findViewById(R.id.absolute_btn)
        absoluteBtn.setOnClickListener {
            _rxEvent.accept(
                InternalBetSettingUIEvent.FavoriteBetTypeChanged(FavoriteBetType.ABSOLUTE)
            )
        }

        percentBtn = this.findViewById(R.id.percent_btn)
        percentBtn.setOnClickListener {
            _rxEvent.accept(
                InternalBetSettingUIEvent.FavoriteBetTypeChanged(FavoriteBetType.PERCENT)
            )
        }

        // The percent container supplies its fresh list, and the absolute list is read from the
        // other container at that moment, so each event carries both lists.
        favoritePercentContainer.onStateChanged = { percents: List<BigDecimal> ->
            _rxContainersEvent.accept(
                InternalBetSettingUIEvent.FavoriteBetSumsChanged(
                    FavoriteBetsSettingsVO(
                        percents,
                        favoriteAbsoluteContainer.collectValues()
                    )
                )
            )
        }

        favoriteAbsoluteContainer.onStateChanged = { absolutes: List<BigDecimal> ->
            _rxContainersEvent.accept(
                InternalBetSettingUIEvent.FavoriteBetSumsChanged(
                    FavoriteBetsSettingsVO(
                        favoritePercentContainer.collectValues(), absolutes
                    )
                )
            )
        }
    }

    fun setState(state: FavoriteBetVO) {
        // Compared with equals against the last applied VO. An equal state returns before touching
        // any view or calling init on the containers.
        if (this.state == state) return

        // With percents allowed, ABSOLUTE gives child 0 and PERCENT gives child 1, and the tabs
        // are shown. With percents not allowed, the tabs are hidden and child 0 is used whatever
        // the type.
        val position = if (state.isBetSettingsPercentAllowed) {
            when (state.favoriteBetType) {
                FavoriteBetType.ABSOLUTE -> 0
                FavoriteBetType.PERCENT -> 1
            }.also {
                if (!tabsContainer.isVisible) {
                    tabsContainer.visibility = View.VISIBLE
                }
            }
        } else {
            if (!tabsContainer.isGone) {
                tabsContainer.visibility = View.GONE
            }
            0
        }

        if (viewFlipper.displayedChild != position) {
            viewFlipper.displayedChild = position
        }

        // The selection flags follow favoriteBetType even when the tabs are hidden.
        absoluteBtn.isSelected = state.favoriteBetType == FavoriteBetType.ABSOLUTE
        percentBtn.isSelected = state.favoriteBetType == FavoriteBetType.PERCENT

        favoritePercentContainer.init(state.favoriteStakePercent)
        favoriteAbsoluteContainer.init(state.favoriteStakeAbsolute, state.initPackVO)

        // The state is stored only after every view is updated, so the equality check at the top
        // compares against a fully applied state.
        this.state = state
    }

    fun defaultState() {
        setState(FavoriteBetVO.defaultState())
    }

    fun getSettings() = FavoriteBetsSettingsVO(
        favoritePercentContainer.collectValues(),
        favoriteAbsoluteContainer.collectValues()
    )

    /**
     * This goes through the debounced relay, so subscribers see it three seconds after the last
     * container edit or flush, not at once.
     */
    fun flushValues() {
        _rxContainersEvent.accept(
            InternalBetSettingUIEvent.FavoriteBetSumsChanged(getSettings())
        )
    }
}
