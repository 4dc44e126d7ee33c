package com.meldalor.betting2.ui.delegate

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.betting.impl.ui.widget.touch.SwipeDismissTouchListener
import com.meldalor.betting2.domain.data.BetState
import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.betting2.ui.widget.BetBottomSheet
import com.meldalor.betting2.ui.widget.CouponModeBar
import com.meldalor.core.commons.ext.switchMap
import com.meldalor.core.widget.behavior.CustomAppBarLayoutBehavior
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.restriction.domain.usecase.InternalRestrictionUIEvent
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.widget.RestrictionStateVO
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Binds the coupon mode bar and the bet bottom sheet of an old-version screen to its
 * [IBottomSheetBetVMDelegate]. Written from its callers (top, event, line and subscription
 * fragments) and the closures that the tree keeps of it (BottomSheetBetViewDelegateObserveClosure*,
 * ...InlinedLetLambda*), in the shape of the new-version betting.impl.ui.delegate.BottomSheetBetViewDelegate.
 */
class BottomSheetBetViewDelegate(
    internal val role: ScreenRole,
    internal val router: IRouter,
    viewModel: IBottomSheetBetVMDelegate,
    private val couponModeBar: CouponModeBar?,
    private val betBottomSheet: BetBottomSheet?,
    private val appBarLayout: AppBarLayout?,
    internal val restrictionNavigationHandler: IRestrictionNavigationHandler?,
    private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC?
) : IBottomSheetBetViewDelegate {

    internal val vmDelegate: IBottomSheetBetVMDelegate = viewModel

    /**
     * Some containers don't allow the coupon bar at all.
     */
    private var couponModeBarCanBeVisibleAccordingToContainer: Boolean = true

    /**
     * Whether the current bet state allows the coupon bar.
     */
    internal var couponModeBarCanBeVisibleAccordingToState: Boolean = false

    /**
     * Height of the coupon bar with its vertical margins, measured once on its first layout.
     */
    internal val couponModeBarHeight = MutableLiveData(0)

    /**
     * Which source drives [suggestedOffsetForUnderlyingView]: the bar while the sheet is hidden,
     * the sheet itself while it is expanded.
     */
    private val offsetSource = MutableLiveData<OffsetSource>(OffsetSource.CouponModeBar)

    private val betBottomSheetBehavior = betBottomSheet?.let { BottomSheetBehavior.from(it) }

    override val suggestedOffsetForUnderlyingView: LiveData<Int> = offsetSource.switchMap { source ->
        when (source) {
            OffsetSource.CouponModeBar -> couponModeBarHeight
            OffsetSource.BottomSheet -> betBottomSheet?.suggestedOffsetForUnderlyingView ?: MutableLiveData(0)
        }
    }

    /**
     * Posted, so that the expansion runs after the current layout pass.
     */
    private val expandBottomSheetRunnable = Runnable {
        vmDelegate.notifyOnBottomSheetPreExpanded()
        betBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    init {
        if (betBottomSheet != null) {
            betBottomSheet.init(vmDelegate.clock)
            if (appBarLayout != null) {
                val behavior = (appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
                // The app bar must not be driven by scrolling inside the sheet's coupon list.
                if (behavior is CustomAppBarLayoutBehavior) {
                    behavior.setIndependentlyNestedScrollingView(betBottomSheet.getIndependentlyScrollingView())
                } else {
                    throw IllegalStateException(
                        "When using ${BetBottomSheet::class.java.simpleName} in conjunction " +
                            "with AppBarLayout, " +
                            "${CustomAppBarLayoutBehavior::class.java.canonicalName} must be " +
                            "used as AppBarLayout.Behavior"
                    )
                }
            }
        }

        // The sheet is either expanded or hidden, with no collapsed position in between.
        betBottomSheetBehavior?.apply {
            peekHeight = 0
            isFitToContents = true
            skipCollapsed = true
        }

        couponModeBar?.let { couponModeBar ->
            couponModeBar.setOnTouchListener(
                SwipeDismissTouchListener(
                    couponModeBar,
                    null,
                    BottomSheetBetViewDelegateSpecialInlinedLetLambda1(couponModeBar, this)
                )
            )
            if (ViewCompat.isLaidOut(couponModeBar) && !couponModeBar.isLayoutRequested) {
                val margins = (couponModeBar.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.run { topMargin + bottomMargin } ?: 0
                couponModeBarHeight.value = couponModeBar.height + margins
            } else {
                couponModeBar.addOnLayoutChangeListener(
                    BottomSheetBetViewDelegateSpecialInlinedLetLambda2(couponModeBar, this)
                )
            }
        }

        showInitialState(vmDelegate.currentState.value)
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        betBottomSheetBehavior?.addBottomSheetCallback(BetBottomSheetCallback())
        lifecycleOwner.lifecycle.addObserver(CouponLifecycleObserver())

        vmDelegate.betStateAction.observe(lifecycleOwner) { actions -> actions?.let(::handleAction) }

        couponModeBar?.apply {
            setOnProceedToCouponListener { vmDelegate.proceedToCoupon() }
            vmDelegate.couponModeBarState.observe(lifecycleOwner) { acceptState(it) }
            vmDelegate.couponModeBarCanBeVisibleAccordingToContainer.observe(lifecycleOwner) { canBeVisible ->
                couponModeBarCanBeVisibleAccordingToContainer = canBeVisible
                if (canBeVisible && couponModeBarCanBeVisibleAccordingToState) {
                    showCouponBar(withAnimation = true, withAttentionAttractingAnimation = false)
                } else {
                    updateCouponBarVisibility(this)
                }
            }
        }

        betBottomSheet?.apply {
            setOnValueChangedListener(BottomSheetBetViewDelegateObserveClosure5(vmDelegate))
            setOnAcceptAllChangesListener(BottomSheetBetViewDelegateObserveClosure6(vmDelegate))
            setOnClearAllBlockedQuotesListener(BottomSheetBetViewDelegateObserveClosure7(vmDelegate))
            setOnClearAllRemovedQuotesListener(BottomSheetBetViewDelegateObserveClosure8(vmDelegate))
            setOnBetResultAcknowledgedListener(BottomSheetBetViewDelegateObserveClosure9(vmDelegate))
            setOnCarouselItemClickListener { vmDelegate.selectCarouselItem(it) }
            setOnSystemTypeClickListener { vmDelegate.selectSystemType(it) }
            setOnCouponItemSelectedListener { vmDelegate.selectCouponItem(it) }
            setOnCouponItemRemovedListener { vmDelegate.removeCouponItem(it) }
            setOnCouponItemChangesAcceptedListener { vmDelegate.acceptChanges(it) }
            setOnBetTypePickedListener { vmDelegate.selectBetType(it) }
            setOnSubscribedToEventListener { type, shouldSubscribe -> vmDelegate.subscribeToEvent(type, shouldSubscribe) }
            setOnSubscribedToCouponListener { vmDelegate.subscribeToCoupon(it) }
            setOnCouponShareClickListener(::handleCouponShare)
            setOnPlaceBetListener {
                // The keyboard goes first, so it doesn't stay over the bet result.
                KeyboardHelper.hideKeyboard(this)
                vmDelegate.placeBet()
            }
            setOnHideBetListener { betBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN }
            setOnSignUpListener { router.openScreen(SignUpPayload()) }
            setOnSignInListener { router.openScreen(SignInPayload()) }
            setOnMakeDepositClickListener { router.openScreen(PaymentPayload.deposit()) }
            setOnRestrictionPressedListener { status ->
                vmDelegate.restrictionInteraction.acceptInternalEvent(InternalRestrictionUIEvent.OnRestrictionPressed(status))
            }
            setOnShowRestrictionInfoListener { status ->
                vmDelegate.restrictionInteraction.acceptInternalEvent(InternalRestrictionUIEvent.OnShowInfoPressed(status))
            }

            vmDelegate.bottomSheetState.observe(lifecycleOwner) { acceptState(it) }
            vmDelegate.couponState.observe(lifecycleOwner) { state -> state?.let { acceptState(it) } }
            vmDelegate.singleBetInfoState.observe(lifecycleOwner) { state -> state?.let { acceptState(it) } }
            vmDelegate.couponBetInfoState.observe(lifecycleOwner) { state -> state?.let { acceptState(it) } }
            vmDelegate.carouselState.observe(lifecycleOwner) { acceptState(it) }
            vmDelegate.inputState.observe(lifecycleOwner) { state -> state?.let { acceptState(it) } }
            vmDelegate.postBetSubscriptionState.observe(lifecycleOwner) { state -> state?.let { acceptState(it) } }

            // Only the limitations meant for betting reach the sheet; the first one is shown.
            vmDelegate.restrictionInteraction.setRestrictionPredicate(BottomSheetBetViewDelegateObserveClosure32(LimitationsUtil))
            vmDelegate.restrictionPresentation.restrictions.observe(lifecycleOwner) { limitations ->
                acceptState(
                    limitations
                        ?.firstOrNull(LimitationsUtil::isLimitationShownForBetting)
                        ?.let { RestrictionStateVO(it.widgetInfo, it.processStatus) }
                )
            }
        }

        lifecycleOwner.lifecycle.addObserver(RestrictionNavigationObserver())
    }

    override fun buildCouponFromUrlSegment(couponSegment: String) {
        vmDelegate.buildCouponFromUrlSegment(couponSegment)
    }

    override fun hideBetBottomSheet() {
        betBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Only ReadyForCoupon changes the bars before any state is observed.
     */
    private fun showInitialState(initialState: BetState?) {
        if (initialState == BetState.ReadyForCoupon) {
            showCouponBar(withAnimation = false, withAttentionAttractingAnimation = false)
        }
    }

    private fun handleAction(actions: List<BetStateAction>) = actions.forEach {
        when (it) {
            is BetStateAction.ExpandBottomSheet -> {
                // A pending expansion is dropped first, so a stale one can't run after a hide.
                betBottomSheet?.removeCallbacks(expandBottomSheetRunnable)
                if (betBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    // The behavior won't call back for a state it already has.
                    vmDelegate.notifyOnBottomSheetPreExpanded()
                    onBottomSheetExpanded()
                } else {
                    betBottomSheet?.post(expandBottomSheetRunnable)
                }
            }
            is BetStateAction.HideBottomSheet -> {
                betBottomSheet?.removeCallbacks(expandBottomSheetRunnable)
                if (betBottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                    onBottomSheetHidden()
                } else {
                    betBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            is BetStateAction.ShowCouponBar -> showCouponBar(it.withAnimation, it.withAttentionAttractingAnimation)
            is BetStateAction.HideCouponBar -> hideCouponBar(it.withAnimation)
            is BetStateAction.PlayAttentionAttractingAnimation -> couponModeBar?.playAttentionAttractingAnimation()
            // This delegate has no fast bet indicator.
            is BetStateAction.ShowFastBetIndicator, is BetStateAction.HideFastBetIndicator -> Unit
        }
    }

    private fun showCouponBar(withAnimation: Boolean, withAttentionAttractingAnimation: Boolean) {
        couponModeBar?.apply bar@{
            clearAnimation()
            if (withAnimation && couponModeBarCanBeVisibleAccordingToContainer) {
                AnimationUtils.loadAnimation(context, R.anim.enter_from_bottom).apply {
                    setAnimationListener(
                        BottomSheetBetViewDelegateShowCouponBarInlinedLetLambda1(
                            this@bar,
                            this@BottomSheetBetViewDelegate,
                            withAnimation,
                            withAttentionAttractingAnimation
                        )
                    )
                    duration = 200
                    this@bar.startAnimation(this)
                }
            } else {
                couponModeBarCanBeVisibleAccordingToState = true
                updateCouponBarVisibility(this)
            }
        }
    }

    private fun hideCouponBar(withAnimation: Boolean) {
        couponModeBar?.apply bar@{
            clearAnimation()
            if (withAnimation) {
                AnimationUtils.loadAnimation(context, R.anim.exit_to_bottom).apply {
                    setAnimationListener(
                        BottomSheetBetViewDelegateHideCouponBarInlinedLetLambda1(
                            this@bar,
                            this@BottomSheetBetViewDelegate,
                            withAnimation
                        )
                    )
                    duration = 200
                    this@bar.startAnimation(this)
                }
            } else {
                couponModeBarCanBeVisibleAccordingToState = false
                updateCouponBarVisibility(this)
            }
        }
    }

    /**
     * The bar shows only when both the state and the container allow it; it is GONE otherwise.
     */
    internal fun updateCouponBarVisibility(couponModeBar: CouponModeBar) {
        if (couponModeBarCanBeVisibleAccordingToState && couponModeBarCanBeVisibleAccordingToContainer) {
            if (couponModeBar.visibility != View.VISIBLE) couponModeBar.visibility = View.VISIBLE
        } else {
            if (!couponModeBar.isGone()) couponModeBar.visibility = View.GONE
        }
    }

    private fun onBottomSheetExpanded() {
        offsetSource.postValue(OffsetSource.BottomSheet)
        inAppMessagingPopupsUC?.suspendPopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.SCREEN_STATE)
    }

    private fun onBottomSheetHidden() {
        betBottomSheet?.apply {
            resetState()
            KeyboardHelper.hideKeyboard(this)
        }
        vmDelegate.notifyOnBottomSheetHidden()
        offsetSource.postValue(OffsetSource.CouponModeBar)
        inAppMessagingPopupsUC?.resumePopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.SCREEN_STATE)
    }

    internal fun handleCouponShare(couponUri: Uri) {
        val sheet = betBottomSheet ?: return
        sheet.context.run {
            startActivity(
                Intent()
                    .apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, couponUri.toString())
                        type = "text/plain"
                    }
                    .let { Intent.createChooser(it, getString(R.string.coupon_share_title)) }
            )
        }
    }

    private sealed class OffsetSource {
        object CouponModeBar : OffsetSource()
        object BottomSheet : OffsetSource()
    }

    private inner class BetBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> onBottomSheetExpanded()
                BottomSheetBehavior.STATE_HIDDEN -> onBottomSheetHidden()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * Restriction navigation events are handled between ON_START and ON_STOP.
     */
    private inner class RestrictionNavigationObserver : LifecycleObserver {

        private val disposables = CompositeDisposable()

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun start() {
            BottomSheetBetViewDelegateObserveClosure36(this@BottomSheetBetViewDelegate).invoke(disposables)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            disposables.clear()
        }
    }

    private inner class CouponLifecycleObserver : LifecycleObserver {

        var trackingDisposable: Disposable? = null
        var autoupdateDisposable: Disposable? = null

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun startTrackingCoupon() {
            trackingDisposable?.dispose()
            trackingDisposable = vmDelegate.createCouponTrackingStream().subscribe()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun startAutoupdates() {
            autoupdateDisposable?.dispose()
            autoupdateDisposable = vmDelegate.createCouponAutoupdatesStream().subscribe()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stopAutoupdates() {
            autoupdateDisposable?.dispose()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun stopTrackingCoupon() {
            trackingDisposable?.dispose()
        }
    }
}
