/*
 * Shows the favourite-stake settings: a title, absolute and percent tabs, a ViewFlipper that holds
 * an absolute and a percent input container, and a limits hint line. setState pushes a
 * FavoriteBetsState into these views, skips a state equal to the stored one, and then stores it.
 * defaultState rebinds with FavoriteBetsState.defaultState and the last init pack. Data also flows
 * the other way: tab clicks and edits in either container become InternalBetSettingUIEvent values
 * passed to the callback from setOnEventCallback, which must be set before any click or edit
 * arrives. Each sums event pairs the changed container's values with the other container's current
 * values.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.api.ui.vo.BetSettingsInitPackVO
import com.meldalor.betting.api.ui.vo.FavoriteBetsSettingsVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.state.FavoriteBetsState
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.quotes.api.domain.BetSettings.FavoriteBetType

internal class BetSettingFavoriteBetWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : BaseLinearLayout(context, attrs, defStyleAttr) {

  /**
   * Last bound state, compared at the start of setState to skip an identical rebind and cleared on
   * detach.
   */
  private var state: FavoriteBetsState? = null
  /**
   * Init pack from the last setState; defaultState reuses it because it gets no pack of its own.
   */
  private var initPackVO: BetSettingsInitPackVO? = null
  /**
   * Being lateinit, any tab click, container change or flushValues before setOnEventCallback
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var eventCallback: (InternalBetSettingUIEvent) -> Unit

  private val favoriteBetsTitleTv: TextView

  private val viewFlipper: ViewFlipper
  private val favoritePercentContainer: FavoriteBetPercentInputContainer
  private val favoriteAbsoluteContainer: FavoriteBetAbsoluteInputContainer

  private val tabsContainer: View
  private val absoluteBtn: TextView
  private val percentBtn: TextView
  private val limitsTv: TextView

  init {
    orientation = VERTICAL
    LayoutInflater.from(context)
      .inflate(R.layout.v_bet_settings_favorite_bet, this, true)

    favoriteBetsTitleTv = findViewById(R.id.favourite_bets_title_tv)
    viewFlipper = findViewById(R.id.viewFlipper)
    favoritePercentContainer = findViewById(R.id.percentInputContainer)
    favoriteAbsoluteContainer = findViewById(R.id.absoluteInputContainer)
    tabsContainer = findViewById(R.id.tabs_container)

    absoluteBtn = findViewById(R.id.absolute_btn)
    absoluteBtn.setOnClickListener {
      eventCallback(InternalBetSettingUIEvent.FavoriteBetTypeChanged(FavoriteBetType.ABSOLUTE))
    }

    percentBtn = findViewById(R.id.percent_btn)
    percentBtn.setOnClickListener {
      eventCallback(InternalBetSettingUIEvent.FavoriteBetTypeChanged(FavoriteBetType.PERCENT))
    }

    limitsTv = findViewById(R.id.limits_tv)

    // The percent container reports only its own values, so the absolute values are read from the
    // other container to send a complete settings object; the absolute listener below mirrors
    // this.
    favoritePercentContainer.onStateChanged = {
      eventCallback(
        InternalBetSettingUIEvent.FavoriteBetSumsChanged(
          FavoriteBetsSettingsVO(
            percentSums = it,
            absoluteSums = favoriteAbsoluteContainer.collectValues(),
          )
        )
      )
    }

    favoriteAbsoluteContainer.onStateChanged = {
      eventCallback(
        InternalBetSettingUIEvent.FavoriteBetSumsChanged(
          FavoriteBetsSettingsVO(
            percentSums = favoritePercentContainer.collectValues(),
            absoluteSums = it,
          )
        )
      )
    }
  }

  fun setState(
    state: FavoriteBetsState,
    initPackVO: BetSettingsInitPackVO?,
    currencyFactory: ICurrencyFactory,
    appMetaInfo: IAppMetaInfo,
    appFeatures: IAppFeatures
  ) {
    // An equal state returns early, so views, the focus listener and the stored init pack keep
    // what they had.
    if (this.state == state) return

    favoriteBetsTitleTv.text =
      if (appFeatures.useBettingTermsV2) resources.getString(R.string.settings_favourite_bets_2)
      else resources.getString(R.string.settings_favourite_bets)

    // Flipper child 0 is the absolute input and 1 is the percent input. When percent is not
    // allowed, the tabs are hidden and child 0 is forced: for example, a PERCENT type with percent
    // disallowed still shows index 0, while percentBtn stays selected.
    val viewIndex = if (state.isBetSettingsPercentAllowed) {
      if (!tabsContainer.isVisible) {
        tabsContainer.visibility = View.VISIBLE
      }
      val selectedType = state.favoriteBetType
      when (selectedType) {
        FavoriteBetType.ABSOLUTE -> 0
        FavoriteBetType.PERCENT -> 1
      }
    } else {
      if (!tabsContainer.isGone) {
        tabsContainer.visibility = View.GONE
      }
      0
    }

    // The displayed child is written only when it differs from the target index.
    if (viewFlipper.displayedChild != viewIndex) {
      viewFlipper.displayedChild = viewIndex
    }

    absoluteBtn.isSelected = state.favoriteBetType == FavoriteBetType.ABSOLUTE
    percentBtn.isSelected = state.favoriteBetType == FavoriteBetType.PERCENT

    // Both containers are filled on every bind, the hidden one too, so getSettings and the sums
    // events always read both sets of values.
    favoritePercentContainer.init(
      values = state.favoriteStakePercent,
      inputType = state.inputType
    )

    favoriteAbsoluteContainer.init(
      values = state.favoriteStakeAbsolute,
      initPackVO = initPackVO,
      currencyFactory = currencyFactory,
      appMetaInfo = appMetaInfo,
      inputType = state.inputType,
      inputFilters = state.inputFilters,
    )

    // Hint rules: INITIAL shows info in grey, INVALID shows it in the negative accent style, and
    // VALID shows it in grey only while percent mode has a focused field, otherwise it hides the
    // hint.
    when (state.inputType) {
      FavoriteBetsState.FavoriteBetInputType.INITIAL -> {
        TextViewCompat.setTextAppearance(
          limitsTv,
          R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60
        )
        limitsTv.setTextOrMakeGone(state.info)
      }
      FavoriteBetsState.FavoriteBetInputType.VALID -> {
        // Focus is checked once at bind time here; later focus changes go through the listener
        // installed below.
        if (state.favoriteBetType == FavoriteBetType.PERCENT && favoritePercentContainer.hasViewInFocus()) {
          TextViewCompat.setTextAppearance(
            limitsTv,
            R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60
          )
          limitsTv.setTextOrMakeGone(state.info)
        } else if (!limitsTv.isGone) {
          limitsTv.visibility = View.GONE
        }
      }
      FavoriteBetsState.FavoriteBetInputType.INVALID -> {
        TextViewCompat.setTextAppearance(
          limitsTv,
          R.style.Widget_Betting_Text_Medium_12_ColorAccentNegative_100
        )
        limitsTv.setTextOrMakeGone(state.info)
      }
    }

    if (state.favoriteBetType == FavoriteBetType.PERCENT) {
      // The lambda captures this state, so focus changes reapply the hint rules of the state bound
      // last. In INITIAL and VALID it only sets the text colour, not the full appearance, while
      // INVALID reapplies the whole style. Each rebind replaces the listener.
      favoritePercentContainer.hasViewInFocusListener = FavoriteBetPercentInputContainer.HasViewInFocusListener { hasFocus ->
        when (state.inputType) {
          FavoriteBetsState.FavoriteBetInputType.INITIAL -> {
            limitsTv.setTextOrMakeGone(state.info)
            limitsTv.setTextColorAttr(R.attr.color_grey_900_60)
          }
          FavoriteBetsState.FavoriteBetInputType.VALID -> {
            if (hasFocus) {
              limitsTv.setTextOrMakeGone(state.info)
              limitsTv.setTextColorAttr(R.attr.color_grey_900_60)
            } else if (!limitsTv.isGone) {
              limitsTv.visibility = View.GONE
            }
          }
          FavoriteBetsState.FavoriteBetInputType.INVALID -> {
            TextViewCompat.setTextAppearance(
              limitsTv,
              R.style.Widget_Betting_Text_Medium_12_ColorAccentNegative_100
            )
            limitsTv.setTextOrMakeGone(state.info)
          }
        }
      }
    } else {
      // Cleared in absolute mode, so focus changes in the hidden percent container leave the hint
      // alone.
      favoritePercentContainer.hasViewInFocusListener = null
    }

    // Stored only after every view is updated; an early return above leaves the old values.
    this.state = state
    this.initPackVO = initPackVO
  }

  fun defaultState(currencyFactory: ICurrencyFactory, appMetaInfo: IAppMetaInfo, appFeatures: IAppFeatures) {
    // Passes the stored initPackVO, which is null if setState has never run or only ran with null.
    val state = FavoriteBetsState.defaultState(appFeatures)
    setState(
      state, initPackVO, currencyFactory, appMetaInfo, appFeatures
    )
  }

  /**
   * Read straight from both containers, so the result reflects current input, whatever events were
   * sent before.
   */
  fun getSettings(): FavoriteBetsSettingsVO {
    return FavoriteBetsSettingsVO(
      percentSums = favoritePercentContainer.collectValues(),
      absoluteSums = favoriteAbsoluteContainer.collectValues(),
    )
  }

  /**
   * Sends getSettings() as one FavoriteBetSumsChanged event; setOnEventCallback must have been
   * called first.
   */
  fun flushValues() {
    eventCallback(InternalBetSettingUIEvent.FavoriteBetSumsChanged(getSettings()))
  }

  fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit) {
    eventCallback = callback
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Drops the listener that holds the last state and limitsTv once the widget leaves the window.
    // The stored state is reset too, so the next setState rebinds fully and installs it again.
    favoritePercentContainer.hasViewInFocusListener = null
    state = null
  }
}
