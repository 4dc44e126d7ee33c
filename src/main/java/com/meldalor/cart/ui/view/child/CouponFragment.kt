/*
 * Shows the cart's coupon list inside a parent fragment that must implement ICartView, and drives
 * the coupon bottom sheet that this parent owns. setupUi builds the list widget and wraps the
 * parent's sheet in a BetBottomSheetStateHelper. It then wires LiveData in both directions: the
 * coupon contents and the parent's page, padding and settings signals go to the view model, and
 * the view model's empty and show-widget flags switch the empty view and the sheet.
 * handleBetPlaceUiEvent routes events to new screens, the keyboard, subscriptions or sharing.
 * bottomSheetShownTimestamp links the show and hide paths, so a sheet shown under 500 ms ago is
 * hidden late.
 */
package com.meldalor.cart.ui.view.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.view.contract.betplace.coupon.ICouponBetView
import com.meldalor.betting.ui.view.contract.betplace.coupon.ICouponView
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.betting.ui.view.helper.BetBottomSheetStateHelper
import com.meldalor.betting.ui.widget.bottomsheet.CouponBottomSheetWidget
import com.meldalor.betting.ui.widget.core.betplace.ICouponBetWidget
import com.meldalor.cart.ui.view.contract.ICartView
import com.meldalor.cart.ui.view.internal.CartPage
import com.meldalor.cart.ui.viewmodel.child.ICouponViewModel
import com.meldalor.core.ui.view.adapter.decor.DipSpacer
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.coupon.ui.widget.CouponWidget
import com.meldalor.couponsharing.ui.util.CouponSharingUtil
import com.meldalor.data.controller.contract.IClock
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.ui.view.IEventSubscriptionView
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import org.jetbrains.anko.dip
import org.jetbrains.anko.setBottomPadding

/**
 * Фрагмент купона корзины.
 */
class CouponFragment : BaseFragment<ICouponViewModel>(),
    ICartView.Child,
    ICouponView,
    ICouponBetView,
    IEventSubscriptionView {

    /**
     * Must be injected before setupUi runs, because couponWidget.init reads it.
     */
    @Inject
    protected lateinit var clock: IClock

    /**
     * Resolved from parentFragment on every access: throws NullPointerException with no parent and
     * ClassCastException when the parent is not an ICartView.
     */
    override val cartView: ICartView
        get() {
            val parent = parentFragment
                ?: throw NullPointerException("\"${ICartView::class.java.canonicalName} expected but was \"null\"")
            return parent as? ICartView
                ?: throw ClassCastException(
                    "${ICartView::class.java.canonicalName} expected but was ${parent.javaClass.canonicalName}"
                )
        }

    /**
     * The same view model serves as bet presentation, bet interaction and subscription
     * interaction.
     */
    override val betPresentation: ICouponUC.Presentation get() = viewModel

    override val betInteraction: ICouponUC.Interaction get() = viewModel

    /**
     * Casts the parent's sheet on each access and throws ClassCastException if it is not an
     * ICouponBetWidget.
     */
    override val couponBetWidget: ICouponBetWidget get() = cartView.couponBottomSheet as ICouponBetWidget

    override val eventSubscriptionInteraction: IEventSubscriptionUC.Interaction get() = viewModel

    override lateinit var couponWidget: CouponWidget

    private lateinit var couponEmptyView: View

    private lateinit var betBottomSheetStateHelper: BetBottomSheetStateHelper<CouponBottomSheetWidget>

    /**
     * Starts at 0, so the first hide finds a huge delta and hides at once.
     */
    private var bottomSheetShownTimestamp: Long = 0

    /**
     * Assigns couponWidget and couponEmptyView here because setupUi and the observers use them as
     * lateinit fields.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_coupon, container, false).apply {
            couponWidget = findViewById(R.id.coupon_widget)
            couponEmptyView = findViewById(R.id.coupon_empty_view)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        val ctx = requireActivity()

        couponWidget.init(clock, typefaceFactory)
        couponWidget.addItemDecoration(DipSpacer(ctx.dip(8), 0))

        betBottomSheetStateHelper = BetBottomSheetStateHelper(
            ctx,
            cartView.couponBottomSheet
        ) {
            // Forwards each visibility value the helper reports to the view model.
            betInteraction.updateIsVisibleToUser(it)
        }
        // Ties the helper to the view lifecycle, so it does not outlive this fragment's view.
        betBottomSheetStateHelper.register(viewLifecycleOwner)

        // Observers bind to this fragment's own view lifecycle, so they end with this child's view.
        val lifecycleOwner = viewLifecycleOwner
        bindToCoupon(lifecycleOwner, scopeProvider)
        bindToBetPlacing(lifecycleOwner, scopeProvider)

        observeCouponIncomingEvents(lifecycleOwner)
        observeCouponOutgoingEvents(lifecycleOwner)
    }

    override fun handleBetPlaceUiEvent(uiEvent: ExternalBetPlaceUIEvent) {
        // Event types not listed are ignored.
        when (uiEvent) {
            is ExternalBetPlaceUIEvent.SignIn -> router.openScreen(SignInPayload())
            is ExternalBetPlaceUIEvent.SignUp -> router.openScreen(SignUpPayload())
            is ExternalBetPlaceUIEvent.MakeDeposit -> router.openScreen(PaymentPayload.deposit())
            is ExternalBetPlaceUIEvent.HideKeyboard -> KeyboardHelper.hideKeyboard(activity)
            is ExternalBetPlaceUIEvent.Subscribe -> handleBetSubscription(uiEvent)
            is ExternalBetPlaceUIEvent.Share.ShareCoupon -> handleShareCouponEvent(uiEvent)
            else -> {}
        }
    }

    private fun observeCouponIncomingEvents(lifecycleOwner: LifecycleOwner) {
        // The takeIf guards write visibility only when it differs. INVISIBLE rather than GONE
        // keeps the hidden view's layout space.
        viewModel.isCouponEmpty.observe(lifecycleOwner, Observer {
            if (it) {
                couponEmptyView.takeIf { !it.isVisible() }?.visibility = View.VISIBLE
                couponWidget.takeIf { !it.isInvisible() }?.visibility = View.INVISIBLE
            } else {
                couponEmptyView.takeIf { !it.isInvisible() }?.visibility = View.INVISIBLE
                couponWidget.takeIf { !it.isVisible() }?.visibility = View.VISIBLE
            }
        })

        viewModel.shouldShowBetPlaceWidget.observe(lifecycleOwner, Observer {
            if (it) {
                // true shows the sheet at peek height, and false starts the possibly delayed hide.
                showBottomSheetPeekIfHidden()
            } else {
                hideBottomSheet()
            }
        })
    }

    private fun observeCouponOutgoingEvents(lifecycleOwner: LifecycleOwner) {
        betPresentation.coupon.observe(lifecycleOwner, Observer {
            // Empty means no element is a CouponWidgetItemVO.Item. A list holding only other item
            // kinds therefore counts as empty.
            viewModel.acceptCouponEmpty(it.none { it is CouponWidgetItemVO.Item })
        })
        cartView.cartPage.observe(lifecycleOwner, Observer {
            // Reports whether the parent currently shows the coupon page.
            viewModel.acceptCouponVisibleToUser(it == CartPage.Coupon)
        })
        cartView.couponPaddingPx.observe(lifecycleOwner, Observer {
            couponWidget.setBottomPadding(it)
        })
        cartView.showBetSettings.observe(lifecycleOwner, Observer {
            // Every emission toggles settings and the emitted value is ignored.
            toggleBetSettings()
        })
    }

    private fun handleBetSubscription(uiEvent: ExternalBetPlaceUIEvent.Subscribe) {
        when (uiEvent) {
            is ExternalBetPlaceUIEvent.Subscribe.EventSubscription -> {
                eventSubscriptionInteraction.subscribe(
                    uiEvent.eventID,
                    uiEvent.lineType,
                    if (uiEvent.isEnabled) {
                        // When enabled, subscribes with the default type for the line type. When
                        // disabled, it passes NO_FAVORITE.
                        EventSubscriptionType.getDefaultTypeForLineType(uiEvent.lineType)
                    } else {
                        EventSubscriptionType.NO_FAVORITE
                    }
                )
            }
            is ExternalBetPlaceUIEvent.Subscribe.CouponSubscription -> {
                // Подписка на купон здесь не обрабатывается.
            }
        }
    }

    private fun handleShareCouponEvent(uiEvent: ExternalBetPlaceUIEvent.Share.ShareCoupon) {
        val context = requireContext()
        CouponSharingUtil.shareCoupon(context, uiEvent.params)
    }

    private fun showBottomSheetPeekIfHidden() {
        // Cancels any pending delayed hide so that it cannot undo this show.
        cartView.couponBottomSheet.removeCallbacks(hideBottomSheetRunnable)
        // The timestamp is recorded on every reported state. Only collapsed or expanded makes the
        // sheet non-hideable and returns true, and every other state returns false.
        betBottomSheetStateHelper.setOneTimeBottomSheetCallback { state ->
            bottomSheetShownTimestamp = System.currentTimeMillis()
            when (state) {
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_EXPANDED -> {
                    betBottomSheetStateHelper.setHideable(false)
                    return@setOneTimeBottomSheetCallback true
                }
                else -> {
                    return@setOneTimeBottomSheetCallback false
                }
            }
        }
        betBottomSheetStateHelper.showPeekIfHidden()
    }

    private fun hideBottomSheet() {
        // Drops a pending show callback so it cannot later turn hideable off again.
        betBottomSheetStateHelper.setOneTimeBottomSheetCallback(null)
        betBottomSheetStateHelper.setHideable(true)

        val hideDelay = 500L
        // Example: shown at 1000 ms and hidden at 1300 ms gives a delta of 300, which is at most
        // 500, so the hide is posted 500 ms later. Hidden at 1600 ms gives 600, so it hides at
        // once.
        val delta = System.currentTimeMillis() - bottomSheetShownTimestamp

        if (delta > hideDelay) {
            betBottomSheetStateHelper.hide()
        } else {
            // Шторка показана недавно: скрываем её с задержкой.
            cartView.couponBottomSheet.postDelayed(hideBottomSheetRunnable, hideDelay)
        }
    }

    /**
     * Kept as a single property so that removeCallbacks in the show path removes the same instance
     * that postDelayed queued.
     */
    private val hideBottomSheetRunnable = Runnable { betBottomSheetStateHelper.hide() }

    private fun toggleBetSettings() {
        // With the sheet hidden there is no menu to toggle, so the settings screen opens instead.
        if (betBottomSheetStateHelper.isHidden()) {
            router.openScreen(BetSettingsPayload())
        } else {
            betBottomSheetStateHelper.toggleBetSettingsMenuItem()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun instantiate() = CouponFragment()
    }
}
