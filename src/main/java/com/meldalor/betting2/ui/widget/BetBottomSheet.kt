/*
 * Hosts a vertical stack of eight betting sub-widgets inflated from one layout and decides which
 * of them are shown. The sheet mode from BetBottomSheetStateVO and a betting-restricted flag from
 * the restriction state both feed updateState, which maps them to VISIBLE or GONE for each child.
 * The last applied pair is cached, so repeated identical input does nothing. The per-widget
 * acceptState overloads and listener setters only forward data and callbacks to the matching child
 * and leave visibility alone. Size changes are republished through a LiveData as an offset that
 * views underneath the sheet can use.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.ui.widget.RestrictionStateVO
import com.meldalor.restriction.ui.widget.RestrictionWidget2
import com.meldalor.subscription.domain.model.EventSubscriptionType

import java.math.BigDecimal

class BetBottomSheet @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val couponWidget: CouponWidget
  private val singleBetInfoWidget: SingleBetInfoWidget
  private val couponBetInfoWidget: CouponBetInfoWidget
  private val postBetSubscriptionWidget: PostBetSubscriptionWidget
  private val carouselWidget: BetCarouselWidget
  private val betInputWidget: BetInputWidget
  private val userUnauthorizedWidget: UserUnauthorizedWidget
  private val restrictionWidget: RestrictionWidget2

  /**
   * Last sheet mode applied by updateState; it is null until the first
   * acceptState(BetBottomSheetStateVO), and while it is null no visibility is changed.
   */
  private var state: BetBottomSheetStateVO? = null
  /**
   * Whether a restriction state is currently shown; combined with the sheet mode, it hides the
   * carousel and bet input for Single and Coupon but not for FastBet.
   */
  private var isBettingRestricted = false

  /**
   * Written only from onSizeChanged; the public read-only view below keeps outside code from
   * posting values.
   */
  private val _suggestedOffsetForUnderlyingView = MutableLiveData<Int>()

  val suggestedOffsetForUnderlyingView: LiveData<Int> = _suggestedOffsetForUnderlyingView

  init {
    // Inflation must come before the findViewById calls below, since the child widgets exist only
    // once the layout is attached to this view.
    inflate(context, R.layout.v_bet_bottom_sheet, this)
    orientation = VERTICAL
    // A clickable root consumes touches on its empty areas, so taps on the sheet do not reach
    // views lying underneath it.
    isClickable = true

    couponWidget = findViewById(R.id.coupon_items_widget)
    singleBetInfoWidget = findViewById(R.id.single_bet_info_widget)
    couponBetInfoWidget = findViewById(R.id.coupon_bet_info_widget)
    postBetSubscriptionWidget = findViewById(R.id.post_bet_subscription_widget)
    carouselWidget = findViewById(R.id.bet_carousel_widget)
    betInputWidget = findViewById(R.id.bet_input_widget)
    userUnauthorizedWidget = findViewById(R.id.user_unauthorized_widget)
    restrictionWidget = findViewById(R.id.restriction_widget)

  }

  /**
   * Only the coupon widget receives the clock; the other children are not given it here.
   */
  fun init(clock: IClock) {
    couponWidget.init(clock)
  }

  /**
   * Resets only the carousel and bet input children; the cached state, the restriction flag and
   * the visibility are left as they are.
   */
  fun resetState() {
    carouselWidget.resetState()
    betInputWidget.resetState()
  }

  /**
   * Keeps the current restriction flag and changes only the sheet mode.
   */
  fun acceptState(state: BetBottomSheetStateVO) {
    updateState(state, isBettingRestricted)
  }

  /**
   * Reuses the cached sheet mode, so a restriction change on its own reruns the visibility mapping
   * with the current state.
   */
  private fun acceptIsBettingRestricted(isBettingRestricted: Boolean) {
    updateState(state, isBettingRestricted)
  }

  private fun updateState(state: BetBottomSheetStateVO?, isBettingRestricted: Boolean) {
    // The states are data classes compared by value, so a freshly built Single(true, false) equal
    // to the cached one returns early without touching any child.
    if (this.state == state && this.isBettingRestricted == isBettingRestricted) {
      return
    }
    // Worked case: Single(isUserAuthorized = true, isPostBetState = false) when unrestricted shows
    // single bet info, carousel and bet input; the same state when restricted hides the carousel
    // and bet input and shows the restriction widget instead.
    when (state) {
      is BetBottomSheetStateVO.Single -> {
        updateWidgetsVisibility(
          isCouponWidgetVisible = false,
          isSingleBetInfoWidgetVisible = !state.isPostBetState,
          isCouponBetInfoWidgetVisible = false,
          isPostBetSubscriptionWidgetVisible = state.isUserAuthorized && state.isPostBetState,
          isCarouseWidgetVisible = state.isUserAuthorized && !state.isPostBetState && !isBettingRestricted,
          isBetInputWidgetVisible = state.isUserAuthorized && !isBettingRestricted,
          isUserUnauthorizedWidgetVisible = !state.isUserAuthorized,
          isRestrictionWidgetVisible = isBettingRestricted
        )
      }
      is BetBottomSheetStateVO.Coupon -> {
        // Before a bet the coupon list stays visible even when restricted, while its bet info
        // widget is hidden by the restriction.
        updateWidgetsVisibility(
          isCouponWidgetVisible = !state.isPostBetState,
          isSingleBetInfoWidgetVisible = false,
          isCouponBetInfoWidgetVisible = !state.isPostBetState && !isBettingRestricted,
          isPostBetSubscriptionWidgetVisible = state.isUserAuthorized && state.isPostBetState,
          isCarouseWidgetVisible = state.isUserAuthorized && !state.isPostBetState && !isBettingRestricted,
          isBetInputWidgetVisible = state.isUserAuthorized && !isBettingRestricted,
          isUserUnauthorizedWidgetVisible = !state.isUserAuthorized,
          isRestrictionWidgetVisible = isBettingRestricted
        )
      }
      is BetBottomSheetStateVO.FastBet -> {
        // FastBet has no authorization field, so the unauthorized widget is always hidden and bet
        // input always shown, whatever the restriction flag.
        updateWidgetsVisibility(
          isCouponWidgetVisible = false,
          isSingleBetInfoWidgetVisible = !state.isPostBetState,
          isCouponBetInfoWidgetVisible = false,
          isPostBetSubscriptionWidgetVisible = state.isPostBetState,
          isCarouseWidgetVisible = !state.isPostBetState,
          isBetInputWidgetVisible = true,
          isUserUnauthorizedWidgetVisible = false,
          isRestrictionWidgetVisible = isBettingRestricted
        )
      }
      else -> {}
    }
    // The pair is cached even when state is null, so a restriction arriving before any sheet state
    // is remembered and applied once a sheet state comes.
    this.state = state
    this.isBettingRestricted = isBettingRestricted
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // postValue hands the value to the main thread, where LiveData delivers only the latest of
    // several pending posts; the offset is the new height plus dip(16).
    _suggestedOffsetForUnderlyingView.postValue(h + dip(16))
  }

  // Each widget is switched between VISIBLE and GONE, touching it only when its visibility actually changes.
  private fun updateWidgetsVisibility(isCouponWidgetVisible: Boolean,
                                      isSingleBetInfoWidgetVisible: Boolean,
                                      isCouponBetInfoWidgetVisible: Boolean,
                                      isPostBetSubscriptionWidgetVisible: Boolean,
                                      isCarouseWidgetVisible: Boolean,
                                      isBetInputWidgetVisible: Boolean,
                                      isUserUnauthorizedWidgetVisible: Boolean,
                                      isRestrictionWidgetVisible: Boolean) {
    if (isCouponWidgetVisible) {
      if (!couponWidget.isVisible) couponWidget.visibility = View.VISIBLE
    } else if (!couponWidget.isGone) {
      couponWidget.visibility = View.GONE
    }
    if (isSingleBetInfoWidgetVisible) {
      if (!singleBetInfoWidget.isVisible) singleBetInfoWidget.visibility = View.VISIBLE
    } else if (!singleBetInfoWidget.isGone) {
      singleBetInfoWidget.visibility = View.GONE
    }
    if (isCouponBetInfoWidgetVisible) {
      if (!couponBetInfoWidget.isVisible) couponBetInfoWidget.visibility = View.VISIBLE
    } else if (!couponBetInfoWidget.isGone) {
      couponBetInfoWidget.visibility = View.GONE
    }
    if (isPostBetSubscriptionWidgetVisible) {
      if (!postBetSubscriptionWidget.isVisible) postBetSubscriptionWidget.visibility = View.VISIBLE
    } else if (!postBetSubscriptionWidget.isGone) {
      postBetSubscriptionWidget.visibility = View.GONE
    }
    if (isCarouseWidgetVisible) {
      if (!carouselWidget.isVisible) carouselWidget.visibility = View.VISIBLE
    } else if (!carouselWidget.isGone) {
      carouselWidget.visibility = View.GONE
    }
    if (isBetInputWidgetVisible) {
      if (!betInputWidget.isVisible) betInputWidget.visibility = View.VISIBLE
    } else if (!betInputWidget.isGone) {
      betInputWidget.visibility = View.GONE
    }
    if (isUserUnauthorizedWidgetVisible) {
      if (!userUnauthorizedWidget.isVisible) userUnauthorizedWidget.visibility = View.VISIBLE
    } else if (!userUnauthorizedWidget.isGone) {
      userUnauthorizedWidget.visibility = View.GONE
    }
    if (isRestrictionWidgetVisible) {
      if (!restrictionWidget.isVisible) restrictionWidget.visibility = View.VISIBLE
    } else if (!restrictionWidget.isGone) {
      restrictionWidget.visibility = View.GONE
    }
  }

  /**
   * Forwards coupon contents only; which children are visible is decided by the sheet-state
   * overload above.
   */
  fun acceptState(state: CouponStateVO) {
    couponWidget.acceptState(state)
  }

  fun setOnCouponItemSelectedListener(listener: (CompositeQuoteID) -> Unit) {
    couponWidget.setOnItemSelectedListener(listener)
  }

  fun setOnCouponItemRemovedListener(listener: (CompositeQuoteID) -> Unit) {
    couponWidget.setOnItemRemovedListener(listener)
  }

  fun setOnCouponItemChangesAcceptedListener(listener: (CompositeQuoteID) -> Unit) {
    couponWidget.setOnChangesAcceptedListener(listener)
  }

  fun acceptState(state: SingleBetInfoStateVO) {
    singleBetInfoWidget.acceptState(state)
  }

  fun acceptState(state: CouponBetInfoStateVO) {
    couponBetInfoWidget.acceptState(state)
  }

  fun setOnBetTypePickedListener(listener: (BetType) -> Unit) {
    couponBetInfoWidget.setOnBetTypePickedListener(listener)
  }

  fun acceptState(state: BetCarouselStateVO) {
    carouselWidget.acceptState(state)
  }

  fun acceptState(state: BetInputStateVO) {
    betInputWidget.acceptState(state)
  }

  fun setOnCarouselItemClickListener(listener: (CarouselItemPayload) -> Unit) {
    carouselWidget.setOnItemClickListener(listener)
  }

  fun setOnMakeDepositClickListener(listener: () -> Unit) {
    carouselWidget.setOnMakeDepositClickListener(listener)
  }

  fun setOnCouponShareClickListener(listener: (Uri) -> Unit) {
    carouselWidget.setOnCouponShareClickListener(listener)
  }

  fun setOnSystemTypeClickListener(listener: (Int) -> Unit) {
    carouselWidget.setOnSystemTypeClickListener(listener)
  }

  fun setOnValueChangedListener(listener: (BigDecimal?, Boolean) -> Unit) {
    betInputWidget.setOnValueChangedListener(listener)
  }

  fun setOnHideBetListener(listener: () -> Unit) {
    betInputWidget.setOnHideBetListener(listener)
  }

  fun setOnAcceptAllChangesListener(listener: () -> Unit) {
    betInputWidget.setOnAcceptAllChangesListener(listener)
  }

  fun setOnClearAllBlockedQuotesListener(listener: () -> Unit) {
    betInputWidget.setOnClearAllBlockedQuotesListener(listener)
  }

  fun setOnClearAllRemovedQuotesListener(listener: () -> Unit) {
    betInputWidget.setOnClearAllRemovedQuotesListener(listener)
  }

  fun setOnPlaceBetListener(listener: () -> Unit) {
    betInputWidget.setOnPlaceBetListener(listener)
  }

  fun setOnBetResultAcknowledgedListener(listener: (Boolean) -> Unit) {
    betInputWidget.setOnBetResultAcknowledgedListener(listener)
  }

  fun setOnSignUpListener(listener: () -> Unit) {
    userUnauthorizedWidget.setOnSignUpListener(listener)
  }

  fun setOnSignInListener(listener: () -> Unit) {
    userUnauthorizedWidget.setOnSignInListener(listener)
  }

  fun acceptState(state: PostBetSubscriptionStateVO) {
    postBetSubscriptionWidget.acceptState(state)
  }

  fun setOnSubscribedToEventListener(listener: (EventSubscriptionType, Boolean) -> Unit) {
    postBetSubscriptionWidget.setOnSubscribedToEventListener(listener)
  }

  fun setOnSubscribedToCouponListener(listener: (Boolean) -> Unit) {
    postBetSubscriptionWidget.setOnSubscribedToCouponListener(listener)
  }

  /**
   * A null restriction clears the flag. A non-null one is passed to the restriction widget and
   * rendered before the flag is raised, and repeated non-null states re-render it even though the
   * visibility pass then returns early.
   */
  fun acceptState(state: RestrictionStateVO?) {
    if (state == null) acceptIsBettingRestricted(isBettingRestricted = false)
    else {
      restrictionWidget.acceptState(state)
      restrictionWidget.render()
      acceptIsBettingRestricted(isBettingRestricted = true)
    }
  }

  fun setOnRestrictionPressedListener(listener: (VerificationProcessStatus) -> Unit) {
    restrictionWidget.setOnRestrictionPressedListener(listener)
  }

  fun setOnShowRestrictionInfoListener(listener: (VerificationProcessStatus) -> Unit) {
    restrictionWidget.setOnShowRestrictionInfoListener(listener)
  }

  /**
   * Returns the coupon list, the child treated as scrolling on its own inside the sheet.
   */
  fun getIndependentlyScrollingView(): View {
    return couponWidget
  }

}
