/*
 * Builds the bet sheet as a vertical stack of child widgets taken from an inflated layout, and
 * decides which of them show from a sealed sheet state (Single, Coupon or FastBet) combined with a
 * separate betting-restriction flag. acceptState(BetBottomSheetStateVO) and updateBetRestriction
 * both go through updateState, which skips work when the state and flag match the cached pair.
 * Otherwise it sets every child to VISIBLE or GONE, pushes the restriction and alert sub-states,
 * and caches the pair. The other acceptState overloads and the listener setters pass straight to
 * one child, and the clock reaches the coupon widget only through init(clock). Measuring shrinks
 * an AT_MOST height by a registered hovering view, and each size change posts offsets through
 * LiveData for views placed under or beside the sheet.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.commons.ui.vo.BetAlertVO
import com.meldalor.betting.commons.ui.vo.BetBottomSheetStateVO
import com.meldalor.betting.commons.ui.vo.BetCarouselStateVO
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.betting.commons.ui.vo.CouponBetInfoStateVO
import com.meldalor.betting.commons.ui.vo.CouponStateVO
import com.meldalor.betting.commons.ui.vo.PostBetSubscriptionStateVO
import com.meldalor.betting.commons.ui.vo.SingleBetInfoStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.restrictions.api.fon.ui.widget.IRestrictionWidgetContainerHost
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.tax.api.domain.ui.vo.BetTaxInfoVO
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kotlin.math.max

class BetBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    IRestrictionWidgetContainerHost {
    /**
     * Private mutable backing value paired with a read-only LiveData. onSizeChanged writes it with
     * postValue, so observers get it on the main thread, and several posts made before dispatch
     * arrive as only the last one.
     */
    private val suggestedOffsetForUnderlyingViewData = MutableLiveData<Int>()
    val suggestedOffsetForUnderlyingView: LiveData<Int> = suggestedOffsetForUnderlyingViewData
    /**
     * Posted only when the sheet grows while the cached state is Single or FastBet. Shrinking, or
     * any growth in Coupon state, leaves the last posted value unchanged.
     */
    private val suggestedOffsetForDetachedAudioTranslationWidgetData = MutableLiveData<Int>()
    val suggestedOffsetForDetachedAudioTranslationWidget: LiveData<Int> =
        suggestedOffsetForDetachedAudioTranslationWidgetData
    /**
     * Last state applied by updateState, and null until the first one arrives. It is compared with
     * ==, so the equality defined by the state type decides when an update is skipped.
     */
    private var state: BetBottomSheetStateVO? = null
    /**
     * Restriction flag paired with the cached state. It starts false, so nothing is restricted
     * until updateBetRestriction(true) is called.
     */
    private var isBettingRestricted = false

    /**
     * No-op defaults let alert clicks do nothing before a listener is set. The alert click lambdas
     * read this field when the click happens, so a listener set after an alert is shown still
     * receives the click.
     */
    private var betAlertClickListener: (BaseScreenPayload) -> Unit = {}
    private var comboBetAlertClickListener: (BaseScreenPayload) -> Unit = {}
    private var comboAlertCloseClickListener: () -> Unit = {}

    private val couponWidget: CouponWidget
    private val singleBetInfoWidget: SingleBetInfoWidget
    private val couponRestrictionWidget: CouponRestrictionWidget
    private val goldBetRestrictionWidget: GoldBetRestrictionWidget
    private val couponBetInfoWidget: CouponBetInfoWidget
    private val postBetSubscriptionWidget: PostBetSubscriptionWidget
    private val carouselWidget: BetCarouselWidget
    private val betInputWidget: BetInputWidget
    private val userUnauthorizedWidget: UserUnauthorizedWidget
    override val restrictionWidgetContainer: RestrictionWidgetContainer
    private val betAlertWidget: AlertWidget
    private val comboBetAlertWidget: AlertWidget

    /**
     * Inflates the layout into this view, and every child is then looked up by id, so the layout
     * has to contain each of these ids. isClickable makes the sheet consume touches, so taps on
     * empty areas of the sheet do not reach views underneath it.
     */
    init {
        inflate(context, R.layout.v_bet_bottom_sheet, this)
        orientation = VERTICAL
        isClickable = true
        couponWidget = findViewById(R.id.coupon_items_widget)
        singleBetInfoWidget = findViewById(R.id.single_bet_info_widget)
        couponRestrictionWidget = findViewById(R.id.coupon_restriction_widget)
        goldBetRestrictionWidget = findViewById(R.id.gold_bet_restriction_widget)
        couponBetInfoWidget = findViewById(R.id.coupon_bet_info_widget)
        postBetSubscriptionWidget = findViewById(R.id.post_bet_subscription_widget)
        carouselWidget = findViewById(R.id.bet_carousel_widget)
        betInputWidget = findViewById(R.id.bet_input_widget)
        userUnauthorizedWidget = findViewById(R.id.user_unauthorized_widget)
        restrictionWidgetContainer = findViewById(R.id.restriction_widget_container)
        betAlertWidget = findViewById(R.id.bet_alert_widget)
        comboBetAlertWidget = findViewById(R.id.combo_bet_alert_widget)
    }

    /**
     * Only the coupon widget needs the clock; no other child receives it here.
     */
    fun init(
        clock: IClock
    ) {
        couponWidget.init(clock)
    }

    /**
     * Resets only the carousel and bet input. The cached state and flag are kept, so a following
     * acceptState with an equal state is still skipped.
     */
    fun resetState() {
        carouselWidget.resetState()
        betInputWidget.resetState()
    }

    /**
     * Keeps the current restriction flag, so a new state is judged with the flag set by the last
     * updateBetRestriction.
     */
    fun acceptState(state: BetBottomSheetStateVO) {
        updateState(state, isBettingRestricted)
    }

    /**
     * Reuses the cached state. If no state has arrived yet, updateState takes the null branch but
     * still stores the flag, which then applies to the next acceptState. Trace: state null with
     * flag false, then a call with true gets past the equality check, shows nothing and stores
     * true.
     */
    fun updateBetRestriction(isBettingRestricted: Boolean) {
        updateState(state, isBettingRestricted)
    }

    fun setOnBetAlertClickListener(listener: (BaseScreenPayload) -> Unit) {
        this.betAlertClickListener = listener
    }

    fun setOnComboBetAlertClickListener(listener: (BaseScreenPayload) -> Unit) {
        this.comboBetAlertClickListener = listener
    }

    fun setOnComboAlertCloseClickListener(listener: () -> Unit) {
        this.comboAlertCloseClickListener = listener
    }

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

    /**
     * Both info widgets get the same touch listener. updateState never shows both of them for one
     * state: Single and FastBet show the single info widget, and Coupon shows the coupon info
     * widget.
     */
    fun setOnApplyChangesTouchListener(touchListener: OnTouchListener?) {
        singleBetInfoWidget.setOnApplyChangesTouchListener(touchListener)
        couponBetInfoWidget.setOnApplyChangesTouchListener(touchListener)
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

    fun setOnGoToGoldBetSettingsListener(listener: () -> Unit) {
        goldBetRestrictionWidget.setOnGoToGoldBetSettingsListener(listener)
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

    fun setOnSetupFavouriteStakesListener(listener: () -> Unit) {
        carouselWidget.setOnSetupFavouriteStakesListener(listener)
    }

    fun setOnCouponShareClickListener(listener: (Uri) -> Unit) {
        carouselWidget.setOnCouponShareClickListener(listener)
    }

    fun setOnSystemTypeClickListener(listener: (Int) -> Unit) {
        carouselWidget.setOnSystemTypeClickListener(listener)
    }

    fun setOnValueChangedListener(listener: (BigDecimal?, Boolean, Boolean) -> Unit) {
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

    fun setOnRequestRestrictionFreeCouponListener(listener: () -> Unit) {
        betInputWidget.setOnRequestRestrictionFreeCouponListener(listener)
    }

    fun setOnManuallyUpdateCouponListener(listener: () -> Unit) {
        betInputWidget.setOnManuallyUpdateCouponListener(listener)
    }

    fun setOnPlaceBetListener(listener: () -> Unit) {
        betInputWidget.setOnPlaceBetListener(listener)
    }

    fun setOnBetResultAcknowledgedListener(listener: (Boolean) -> Unit) {
        betInputWidget.setOnBetResultAcknowledgedListener(listener)
    }

    fun setOnTaxInfoClickListener(listener: (BetTaxInfoVO) -> Unit) {
        betInputWidget.setOnTaxInfoClickListener(listener)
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
     * Returns the coupon list, which scrolls separately from the sheet itself.
     */
    fun getIndependentlyScrollingView(): View = couponWidget

    /**
     * Weak reference, so the sheet does not keep the hovering view alive. Once that view is
     * collected, get() returns null and onMeasure falls back to normal measuring.
     */
    private var hoveringViewRef: WeakReference<View>? = null

    fun setHoveringView(view: View) {
        hoveringViewRef = WeakReference(view)
    }

    /**
     * Only an AT_MOST height with a visible hovering view takes the reduced path; EXACTLY and
     * UNSPECIFIED specs pass through unchanged. The hovering view's last laid-out height is used,
     * so a change in its size affects the sheet only on a later measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val hoveringView = hoveringViewRef?.get()
        if (heightMode != MeasureSpec.AT_MOST || hoveringView == null || hoveringView.visibility != VISIBLE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Margins count only when the hovering view's layout params are MarginLayoutParams;
            // otherwise each margin adds 0.
            val hoveringViewHeight = hoveringView.height +
                    ((hoveringView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                    ((hoveringView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            // Example: an AT_MOST limit of 800 px with a 100 px hovering view and 8 px top and
            // bottom margins gives 800 − 116 = 684. A hovering view taller than the limit clamps
            // the result to 0 rather than a negative size.
            val newHeightSize = max(heightSize - hoveringViewHeight, 0)
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(newHeightSize, MeasureSpec.AT_MOST)
            )
        }
    }

    /**
     * Applies the sheet state together with the restriction flag. It returns early only when both
     * equal the cached values, so changing either one alone triggers a full visibility pass.
     */
    private fun updateState(state: BetBottomSheetStateVO?, isBettingRestricted: Boolean) {
        if (this.state == state && this.isBettingRestricted == isBettingRestricted) {
            return
        }

        // Rules shared by Single and Coupon: the alert replaces the carousel and bet input, and
        // restriction or missing authorization hides both. After a bet is placed, the carousel
        // hides but the bet input stays. The gold bet widget shows only for a non-null sub-state
        // whose isAllowed is true.
        when (state) {
            is BetBottomSheetStateVO.Single -> {
                updateWidgetsVisibility(
                    isCouponWidgetVisible = false,
                    isSingleBetInfoWidgetVisible = true,
                    isCouponBetInfoWidgetVisible = false,
                    isCouponRestrictionWidgetVisible = state.couponRestrictionState != null,
                    isGoldBetRestrictionWidgetVisible = state.goldBetRestrictionState?.isAllowed
                        ?: false,
                    isPostBetSubscriptionWidgetVisible = state.isUserAuthorized
                            && state.isPostBetState
                            && state.isMobileServicesAvailable,
                    isCarouseWidgetVisible = state.isUserAuthorized
                            && !state.isPostBetState
                            && !isBettingRestricted
                            && state.betAlertVO == null,
                    isBetInputWidgetVisible = state.isUserAuthorized
                            && !isBettingRestricted
                            && state.betAlertVO == null,
                    isUserUnauthorizedWidgetVisible = !state.isUserAuthorized,
                    isBetAlertWidgetVisible = state.betAlertVO != null,
                    isComboBetAlertWidgetVisible = state.comboBetAlertVO != null
                )

                // Sub-states are pushed only when present. A widget hidden because its sub-state
                // turned null keeps its old content until a later non-null sub-state replaces it.
                // The gold bet widget receives its state even when isAllowed is false and it stays
                // hidden.
                state.couponRestrictionState?.let(couponRestrictionWidget::acceptState)
                state.goldBetRestrictionState?.let(goldBetRestrictionWidget::acceptState)
                state.betAlertVO?.let(::acceptBetAlertState)
                state.comboBetAlertVO?.let(::acceptComboBetAlertState)
            }

            is BetBottomSheetStateVO.Coupon -> {
                // Differs from Single by showing the coupon list and the coupon bet info instead
                // of the single bet info, and by also requiring withCarousel before the carousel
                // shows.
                updateWidgetsVisibility(
                    isCouponWidgetVisible = true,
                    isSingleBetInfoWidgetVisible = false,
                    isCouponBetInfoWidgetVisible = true,
                    isCouponRestrictionWidgetVisible = state.couponRestrictionState != null,
                    isGoldBetRestrictionWidgetVisible = state.goldBetRestrictionState?.isAllowed
                        ?: false,
                    isPostBetSubscriptionWidgetVisible = state.isUserAuthorized
                            && state.isPostBetState
                            && state.isMobileServicesAvailable,
                    isCarouseWidgetVisible = state.isUserAuthorized
                            && !state.isPostBetState
                            && !isBettingRestricted
                            && state.betAlertVO == null
                            && state.withCarousel,
                    isBetInputWidgetVisible = state.isUserAuthorized
                            && !isBettingRestricted
                            && state.betAlertVO == null,
                    isUserUnauthorizedWidgetVisible = !state.isUserAuthorized,
                    isBetAlertWidgetVisible = state.betAlertVO != null,
                    isComboBetAlertWidgetVisible = state.comboBetAlertVO != null
                )

                state.couponRestrictionState?.let(couponRestrictionWidget::acceptState)
                state.goldBetRestrictionState?.let(goldBetRestrictionWidget::acceptState)
                state.betAlertVO?.let(::acceptBetAlertState)
                state.comboBetAlertVO?.let(::acceptComboBetAlertState)
            }

            is BetBottomSheetStateVO.FastBet -> {
                // FastBet ignores authorization and the restriction flag entirely. The
                // unauthorized widget and the combo alert are always hidden, and the combo alert
                // state is never applied in this branch.
                updateWidgetsVisibility(
                    isCouponWidgetVisible = false,
                    isSingleBetInfoWidgetVisible = true,
                    isCouponBetInfoWidgetVisible = false,
                    isCouponRestrictionWidgetVisible = state.couponRestrictionState != null,
                    isGoldBetRestrictionWidgetVisible = state.goldBetRestrictionState?.isAllowed
                        ?: false,
                    isPostBetSubscriptionWidgetVisible = state.isPostBetState
                            && state.isMobileServicesAvailable,
                    isCarouseWidgetVisible = !state.isPostBetState
                            && state.betAlertVO == null,
                    isBetInputWidgetVisible = state.betAlertVO == null,
                    isUserUnauthorizedWidgetVisible = false,
                    isBetAlertWidgetVisible = state.betAlertVO != null,
                    isComboBetAlertWidgetVisible = false
                )

                state.couponRestrictionState?.let(couponRestrictionWidget::acceptState)
                state.goldBetRestrictionState?.let(goldBetRestrictionWidget::acceptState)
                state.betAlertVO?.let(::acceptBetAlertState)
            }
            // Without a state there is nothing to show yet.
            null -> {}
        }

        // Cached only after the widgets are updated, so a repeat call with the same pair returns
        // early at the top.
        this.state = state
        this.isBettingRestricted = isBettingRestricted
    }

    /**
     * Children set to GONE take no space in the vertical layout, so visibility changes from
     * updateState change the sheet height and end up here. The state checked is the one cached by
     * updateState.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // sheet height plus a 16dp gap
        suggestedOffsetForUnderlyingViewData.postValue(h + dip(16))
        // Only growth is reported to the audio translation widget; the underlying-view offset
        // above is posted on every size change, whether the sheet grows or shrinks.
        if (oldh < h) {
            if (state is BetBottomSheetStateVO.Single || state is BetBottomSheetStateVO.FastBet) {
                suggestedOffsetForDetachedAudioTranslationWidgetData.postValue(h + dip(16))
            } else if (state is BetBottomSheetStateVO.Coupon) {
            }
        }
    }

    /**
     * Gives each of the eleven children VISIBLE or GONE, never INVISIBLE, so hidden parts leave no
     * gap in the stack. Each child is checked first, so the visibility setter is called only when
     * the current value differs. A child found INVISIBLE is moved to VISIBLE or to GONE, depending
     * on its flag.
     */
    private fun updateWidgetsVisibility(
        isCouponWidgetVisible: Boolean,
        isSingleBetInfoWidgetVisible: Boolean,
        isCouponBetInfoWidgetVisible: Boolean,
        isCouponRestrictionWidgetVisible: Boolean,
        isGoldBetRestrictionWidgetVisible: Boolean,
        isPostBetSubscriptionWidgetVisible: Boolean,
        isCarouseWidgetVisible: Boolean,
        isBetInputWidgetVisible: Boolean,
        isUserUnauthorizedWidgetVisible: Boolean,
        isBetAlertWidgetVisible: Boolean,
        isComboBetAlertWidgetVisible: Boolean
    ) {
        with(couponWidget) {
            if (isCouponWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(singleBetInfoWidget) {
            if (isSingleBetInfoWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(couponBetInfoWidget) {
            if (isCouponBetInfoWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(couponRestrictionWidget) {
            if (isCouponRestrictionWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(goldBetRestrictionWidget) {
            if (isGoldBetRestrictionWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(postBetSubscriptionWidget) {
            if (isPostBetSubscriptionWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(carouselWidget) {
            if (isCarouseWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(betInputWidget) {
            if (isBetInputWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(userUnauthorizedWidget) {
            if (isUserUnauthorizedWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(betAlertWidget) {
            if (isBetAlertWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }

        with(comboBetAlertWidget) {
            if (isComboBetAlertWidgetVisible) {
                if (!isVisible) {
                    visibility = VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = GONE
                }
            }
        }
    }

    /**
     * Each call replaces both click listeners with lambdas that capture this alert's payload, so a
     * click always sends the payload of the most recently applied combo alert. The icon click only
     * calls the close listener and passes no payload.
     */
    private fun acceptComboBetAlertState(betAlertVO: BetAlertVO) {
        with(comboBetAlertWidget) {
            setViewObject(betAlertVO.alertVO)
            setOverallWidgetClickListener { comboBetAlertClickListener(betAlertVO.payload) }
            setOnIconClickListener { comboAlertCloseClickListener() }
        }
    }

    /**
     * Unlike the combo alert, this alert gets only an overall click listener; no icon listener is
     * set on it here.
     */
    private fun acceptBetAlertState(betAlertVO: BetAlertVO) {
        betAlertWidget.setViewObject(betAlertVO.alertVO)
        betAlertWidget.setOverallWidgetClickListener { betAlertClickListener(betAlertVO.payload) }
    }
}
