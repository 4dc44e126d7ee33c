/*
 * Connects the betting bottom sheet, coupon mode bar, fast-bet bar, deposit widget and other
 * bottom widgets to a view-model delegate. It turns the delegate's LiveData states and action
 * lists into visibility changes, animations, dialogs and navigation. Construction configures the
 * sheet behaviour, records each bottom widget's height into bottomBarsHeight and applies the
 * current bet state; observe must then be called with a lifecycle owner to register listeners and
 * observers. Offsets offered to views underneath come from offsetSource, which switches between
 * the coupon bar and the sheet as the sheet expands or hides. Each bar is visible only when both
 * its container flag and its state flag allow it.
 */
package com.meldalor.betting.impl.ui.delegate

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.transition.TransitionManager
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.data.BetState
import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.commons.ui.vo.BetBottomSheetStateVO
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.betting.commons.ui.vo.FastBetBarState
import com.meldalor.betting.commons.ui.vo.MakeDepositStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.FastBetBarWidget
import com.meldalor.betting.impl.ui.widget.MakeDepositWidget
import com.meldalor.betting.impl.ui.widget.factory.IApplyChangesOverlayWidgetController
import com.meldalor.core.commons.ext.distinctUntilChanged
import com.meldalor.core.commons.ext.map
import com.meldalor.core.commons.ext.switchMap
import com.meldalor.core.widget.behavior.CustomAppBarLayoutBehavior
import com.meldalor.betting.impl.ui.widget.touch.SwipeDismissTouchListener
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.navigation.api.IRouter
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.restrictions.api.fon.PushSettingsPayload
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.ui.PushSettingsDialogContentCreator
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialFade
import io.reactivex.disposables.Disposable

/**
 * Every widget argument is nullable, and each code path that touches a missing widget simply does
 * nothing for it, so a host can supply only the widgets its layout has.
 */
internal class BottomSheetBetViewDelegate(
    private val router: IRouter,
    internal val vmDelegate: IBottomSheetBetVMDelegate,
    private val couponModeBar: CouponModeBar?,
    private val betBottomSheet: BetBottomSheet?,
    private val makeDepositWidget: MakeDepositWidget?,
    private val fastBetBarWidget: FastBetBarWidget?,
    private val restrictionWidget: RestrictionWidgetContainer?,
    private val unauthorizedControlsWidget: UnauthorizedControlsWidget?,
    private val appBarLayout: AppBarLayout?,
    private val applyChangesOverlayWidgetController: IApplyChangesOverlayWidgetController<*>?,
    private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC?,
    private val taxInfoViewDelegate: ITaxInfoViewDelegate,
    private val unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate,
    private val signUpVMDelegate: ISignUpVMDelegate,
    private val systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate
) : IBottomSheetBetViewDelegate {

    /**
     * В некоторых контейнерах показ [couponModeBar] недопустим.
     */
    private var couponModeBarCanBeVisibleAccordingToContainer: Boolean = true

    /**
     * Отдельно отслеживается состояние доступности [couponModeBar] в зависимости от текущего [BetState].
     */
    internal var couponModeBarCanBeVisibleAccordingToState: Boolean = false

    /**
     * В некоторых контейнерах показ [fastBetBarWidget] недопустим.
     */
    private var fastBetBarCanBeVisibleAccordingToContainer: Boolean = true

    /**
     * Отдельно отслеживается состояние доступности [fastBetBarWidget] в зависимости от текущего [BetState].
     */
    private var fastBetBarCanBeVisibleAccordingToState: Boolean = false

    /**
     * Источник последнего полученного значения для [suggestedOffsetForUnderlyingView]
     */
    private val offsetSource = MutableLiveData<OffsetSource>(OffsetSource.CouponModeBar)
    /**
     * Last recorded heights in pixels of the four bottom bars, margins included where measured. It
     * starts at all zeros, and every writer copies the other three fields from the current value,
     * so updating one bar never resets the others.
     */
    internal val bottomBarsHeight = MutableLiveData(BottomBarsHeight(0, 0, 0, 0))

    /**
     * Набор для хранения показанных конкретно данным делегатом дочерних диалогов.
     * Позволяет показывать и скрывать их вместе через [setChildDialogsVisibility].
     */
    private val currentChildDialogs = mutableSetOf<IDialog>()

    /**
     * BottomSheetBehavior.from throws if the sheet's layout params are not CoordinatorLayout
     * params carrying a BottomSheetBehavior, so a non-null sheet must be a coordinator child with
     * that behaviour.
     */
    private val betBottomSheetBehavior = betBottomSheet?.let { BottomSheetBehavior.from(it) }

    /**
     * While the source is the coupon bar, the offset follows bottomBarsHeight through
     * calculateBottomMargin; while it is the sheet, the sheet's own LiveData is relayed. A null
     * result falls back to a constant 0. The cast lets the global layout listener in init post
     * into this value directly, and it succeeds only if switchMap returns a MutableLiveData at
     * runtime.
     */
    override val suggestedOffsetForUnderlyingView: MutableLiveData<Int> = offsetSource.switchMap<OffsetSource, Int> { source ->
        when (source) {
            OffsetSource.CouponModeBar -> bottomBarsHeight.map(::calculateBottomMargin)
            OffsetSource.BottomSheet -> betBottomSheet?.suggestedOffsetForUnderlyingView
        } ?: MutableLiveData(0)
    } as MutableLiveData<Int>
    /**
     * Bar heights serve only as a trigger here: on each change a fresh value is computed, but
     * calculateLiveOnlyFilterPadding reads only the unauthorized controls' visibility.
     */
    override val suggestedOffsetForLiveOnlyFilter: MutableLiveData<Int> =
        bottomBarsHeight.switchMap { MutableLiveData(calculateLiveOnlyFilterPadding()) } as MutableLiveData<Int>
    /**
     * Offset for the detached audio widget. It is recomputed only when offsetSource emits, so the
     * visibility and sheet type checks below are evaluated at that moment and not on later
     * changes.
     */
    override val suggestedOffsetForDetachedAudioTranslationWidget: LiveData<Int> = offsetSource.switchMap<OffsetSource, Int> { source ->
        val offset: LiveData<Int> = when (source) {
            // The coupon bar height is used only if the bar is visible when the source switches;
            // otherwise the widget gets 0.
            OffsetSource.CouponModeBar ->
                couponModeBar
                    ?.takeIf { couponModeBar.isVisible() }
                    ?.let { bottomBarsHeight.map(::calculateAudioTranslationWidgetOffset) }
                    ?: MutableLiveData<Int>(0)
            // A coupon-type sheet gives 0, while fast-bet and single sheets pass on the sheet's
            // own suggested offset.
            OffsetSource.BottomSheet ->
                if (currentBottomSheetType == CurrentBottomSheetType.COUPON) {
                    MutableLiveData<Int>(0)
                } else {
                    betBottomSheet?.suggestedOffsetForDetachedAudioTranslationWidget
                        ?: MutableLiveData<Int>(0)
                }
        }
        offset
    }

    /**
     * Posted to the sheet so expansion happens after the current message, telling the delegate
     * first. Every expand or hide action removes it before deciding, so a stale post cannot reopen
     * a sheet that was just hidden.
     */
    private val expandBottomSheetRunnable = Runnable {
        vmDelegate.notifyOnBottomSheetPreExpanded()
        betBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
    /**
     * Written by the bottomSheetState observer before the state reaches the sheet, and read by the
     * audio offset; SINGLE until the first state arrives.
     */
    private var currentBottomSheetType = CurrentBottomSheetType.SINGLE

    init {
        if (betBottomSheet != null) {
            // The sheet receives the delegate's clock before any other setup.
            betBottomSheet.init(vmDelegate.clock)
            if (appBarLayout != null) {
                // An app bar sharing the coordinator must use CustomAppBarLayoutBehavior so the
                // sheet's scrolling view can scroll without driving the app bar; any other
                // behaviour, including none, makes construction throw IllegalStateException.
                val behavior = appBarLayout
                    .layoutParams
                    .let { it as? CoordinatorLayout.LayoutParams }
                    ?.behavior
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
            if (makeDepositWidget != null) {
                // The deposit widget hovers over the sheet and starts INVISIBLE, keeping its
                // layout space, until a Shown state arrives.
                betBottomSheet.setHoveringView(makeDepositWidget)
                makeDepositWidget.takeIf { !it.isInvisible() }?.visibility = View.INVISIBLE
            }
        }

        // Peek height 0 with skipCollapsed leaves the sheet only expanded or hidden, never as a
        // collapsed strip.
        betBottomSheetBehavior?.apply {
            peekHeight = 0
            isFitToContents = true
            skipCollapsed = true
        }

        couponModeBar?.apply {
            // Swiping the coupon bar away clears the whole coupon through the delegate.
            setOnTouchListener(
                SwipeDismissTouchListener(
                    couponModeBar,
                    null,
                    object : SwipeDismissTouchListener.DismissCallbacks {
                        override fun canDismiss(token: Any?): Boolean = true

                        override fun onDismiss(view: View, token: Any?) {
                            // Возвращаем панель на место после анимации смахивания
                            couponModeBar.translationX = 0f
                            couponModeBar.alpha = 1f
                            vmDelegate.clearCoupon()
                        }
                    }
                )
            )
            // A bar that is laid out with no pending layout already has its final height, so it is
            // read now; otherwise the first layout pass supplies it. Example: height 56 px, top
            // margin 8, bottom margin 0 gives couponBarHeight 64.
            if (ViewCompat.isLaidOut(couponModeBar) && !couponModeBar.isLayoutRequested) {
                val margin = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin }
                    ?: 0
                val current = bottomBarsHeight.value
                bottomBarsHeight.value = BottomBarsHeight(
                    couponBarHeight = couponModeBar.height + margin,
                    fastBetBarHeight = current?.fastBetBarHeight ?: 0,
                    unauthorizedControlsHeight = current?.unauthorizedControlsHeight ?: 0,
                    restrictionWidgetHeight = current?.restrictionWidgetHeight ?: 0
                )
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener on its first call makes it one-shot, so later
                        // changes to the bar's height are not recorded here.
                        view?.removeOnLayoutChangeListener(this)
                        // Unlike the other widgets' listeners, this one reads the coupon bar's
                        // params and height directly instead of through the view argument.
                        val margin = (couponModeBar.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin }
                            ?: 0
                        val current = bottomBarsHeight.value
                        bottomBarsHeight.value = BottomBarsHeight(
                            couponBarHeight = couponModeBar.height + margin,
                            fastBetBarHeight = current?.fastBetBarHeight ?: 0,
                            unauthorizedControlsHeight = current?.unauthorizedControlsHeight ?: 0,
                            restrictionWidgetHeight = current?.restrictionWidgetHeight ?: 0
                        )
                    }
                })
            }
        }

        // Same measure-now-or-on-first-layout scheme as the coupon bar, filling fastBetBarHeight.
        fastBetBarWidget?.apply {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                val margin = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin }
                    ?: 0
                val current = bottomBarsHeight.value
                bottomBarsHeight.value = BottomBarsHeight(
                    couponBarHeight = current?.couponBarHeight ?: 0,
                    fastBetBarHeight = height + margin,
                    unauthorizedControlsHeight = current?.unauthorizedControlsHeight ?: 0,
                    restrictionWidgetHeight = current?.restrictionWidgetHeight ?: 0
                )
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view?.removeOnLayoutChangeListener(this)
                        // If the callback's view is null, margin and height both fall back to 0.
                        val margin = (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin }
                            ?: 0
                        val current = bottomBarsHeight.value
                        bottomBarsHeight.value = BottomBarsHeight(
                            couponBarHeight = current?.couponBarHeight ?: 0,
                            fastBetBarHeight = (view?.height ?: 0) + margin,
                            unauthorizedControlsHeight = current?.unauthorizedControlsHeight ?: 0,
                            restrictionWidgetHeight = current?.restrictionWidgetHeight ?: 0
                        )
                    }
                })
            }
        }

        // Same scheme again, filling unauthorizedControlsHeight.
        unauthorizedControlsWidget?.apply {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                val margin = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin }
                    ?: 0
                val current = bottomBarsHeight.value
                bottomBarsHeight.value = BottomBarsHeight(
                    couponBarHeight = current?.couponBarHeight ?: 0,
                    fastBetBarHeight = current?.fastBetBarHeight ?: 0,
                    unauthorizedControlsHeight = height + margin,
                    restrictionWidgetHeight = current?.restrictionWidgetHeight ?: 0
                )
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view?.removeOnLayoutChangeListener(this)
                        val margin = (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin }
                            ?: 0
                        val current = bottomBarsHeight.value
                        bottomBarsHeight.value = BottomBarsHeight(
                            couponBarHeight = current?.couponBarHeight ?: 0,
                            fastBetBarHeight = current?.fastBetBarHeight ?: 0,
                            unauthorizedControlsHeight = (view?.height ?: 0) + margin,
                            restrictionWidgetHeight = current?.restrictionWidgetHeight ?: 0
                        )
                    }
                })
            }
        }

        // A global layout listener runs on every layout pass of the tree, so the view's tag holds
        // the last visibility seen and the work happens only when visibility changes. The tag
        // starts null, so the first pass always recomputes.
        unauthorizedControlsWidget?.viewTreeObserver
            ?.addOnGlobalLayoutListener {
                // The tag is Any?, so this compares the stored boxed Int with the current
                // visibility by equals.
                if (unauthorizedControlsWidget.tag != unauthorizedControlsWidget.visibility) {
                    unauthorizedControlsWidget.tag = unauthorizedControlsWidget.visibility
                    // postValue delivers on the main thread, and values posted again before
                    // delivery replace earlier ones, so only the latest margin and padding arrive.
                    bottomBarsHeight.value
                        ?.let(::calculateBottomMargin)
                        ?.let { margin ->
                            suggestedOffsetForUnderlyingView.postValue(margin)
                            suggestedOffsetForLiveOnlyFilter.postValue(calculateLiveOnlyFilterPadding())
                        }
                }
            }

        // Same measure-now-or-on-first-layout scheme, filling restrictionWidgetHeight.
        if (restrictionWidget != null) {
            if (ViewCompat.isLaidOut(restrictionWidget) && !restrictionWidget.isLayoutRequested) {
                val margin = (restrictionWidget.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin }
                    ?: 0
                val current = bottomBarsHeight.value
                bottomBarsHeight.value = BottomBarsHeight(
                    couponBarHeight = current?.couponBarHeight ?: 0,
                    fastBetBarHeight = current?.fastBetBarHeight ?: 0,
                    unauthorizedControlsHeight = current?.unauthorizedControlsHeight ?: 0,
                    restrictionWidgetHeight = restrictionWidget.height + margin
                )
            } else {
                restrictionWidget.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view?.removeOnLayoutChangeListener(this)
                        val margin = (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin }
                            ?: 0
                        val current = bottomBarsHeight.value
                        bottomBarsHeight.value = BottomBarsHeight(
                            couponBarHeight = current?.couponBarHeight ?: 0,
                            fastBetBarHeight = current?.fastBetBarHeight ?: 0,
                            unauthorizedControlsHeight = current?.unauthorizedControlsHeight ?: 0,
                            restrictionWidgetHeight = (view?.height ?: 0) + margin
                        )
                    }
                })
            }
        }

        // The initial state is applied last, after the flags and height tracking are in place.
        showInitialState(vmDelegate.currentState.value)
    }

    /**
     * Returns dip(24) when the unauthorized controls widget exists but is not visible, and 0 when
     * it is visible or absent.
     */
    private fun calculateLiveOnlyFilterPadding(): Int {
        val isWidgetVisible = unauthorizedControlsWidget?.isVisible() ?: false
        var padding = unauthorizedControlsWidget
            ?.context
            ?.let { if (!isWidgetVisible) it.dip(24) else 0 }
            ?: 0

        if (isWidgetVisible) padding = 0
        return padding
    }

    /**
     * Each call adds another sheet callback and another lifecycle observer, so it is meant to run
     * once per owner; repeated calls would duplicate hide handling and stream subscriptions.
     */
    override fun observe(lifecycleOwner: LifecycleOwner) {
        betBottomSheetBehavior?.addBottomSheetCallback(BetBottomSheetCallback())
        lifecycleOwner.lifecycle.addObserver(CouponLifecycleObserver())
        // Actions arrive as a list and are handled in order; a null list is ignored.
        vmDelegate
            .betStateAction
            .observe(lifecycleOwner) { actions ->
                actions?.let(::handleAction)
            }

        couponModeBar?.apply {
            setOnProceedToCouponListener(vmDelegate::proceedToCoupon)
            vmDelegate
                .couponModeBarState
                .observe(lifecycleOwner) {
                    this.acceptState((it))
                }
            // Equal repeated values are filtered out. On a change, the coupon bar is shown with
            // animation only if the state flag also allows it, and is otherwise hidden at once.
            // The container-triggered flag leaves the state flag untouched, and the same container
            // value is applied to the fast-bet bar.
            vmDelegate
                .couponModeBarCanBeVisibleAccordingToContainer
                .distinctUntilChanged()
                .observe(lifecycleOwner) { canBeVisibleAccordingToContainer ->
                    couponModeBarCanBeVisibleAccordingToContainer = canBeVisibleAccordingToContainer
                    if (canBeVisibleAccordingToContainer && couponModeBarCanBeVisibleAccordingToState) {
                        showCouponBar(withAnimation = true, withAttentionAttractingAnimation = false, triggeredByChangingModeBarContainerConstraint = true)
                    } else {
                        hideCouponBar(withAnimation = false, triggeredByChangingModeBarContainerConstraint = true)
                    }
                    updateFastBetBarVisibility(
                        canBeVisibleByContainer = canBeVisibleAccordingToContainer,
                        canBeVisibleByState = fastBetBarCanBeVisibleAccordingToState
                    )
                }
        }

        // Most sheet listeners forward straight to delegate methods; the ones below add navigation
        // or view work of their own.
        betBottomSheet?.apply {
            setOnValueChangedListener(vmDelegate::notifyOnStakeChange)
            setOnAcceptAllChangesListener(vmDelegate::acceptAllChanges)
            setOnClearAllBlockedQuotesListener(vmDelegate::clearAllBlockedQuotes)
            setOnClearAllRemovedQuotesListener(vmDelegate::clearAllRemovedQuotes)
            setOnRequestRestrictionFreeCouponListener(vmDelegate::requestRestrictionFreeCoupon)
            setOnManuallyUpdateCouponListener(vmDelegate::manuallyUpdateCoupon)
            setOnBetResultAcknowledgedListener(vmDelegate::acknowledgeBetResult)
            setOnCarouselItemClickListener(vmDelegate::selectCarouselItem)
            setOnSystemTypeClickListener(vmDelegate::selectSystemType)
            setOnCouponItemSelectedListener(vmDelegate::selectCouponItem)
            setOnCouponItemRemovedListener(vmDelegate::removeCouponItem)
            setOnCouponItemChangesAcceptedListener(vmDelegate::acceptChanges)
            setOnBetTypePickedListener(vmDelegate::selectBetType)
            setOnSubscribedToEventListener(vmDelegate::subscribeToEvent)
            setOnSubscribedToCouponListener(vmDelegate::subscribeToCoupon)
            setOnCouponShareClickListener(this@BottomSheetBetViewDelegate::handleCouponShare)
            // The touch listener comes from the overlay controller, and is null when no controller
            // is given.
            setOnApplyChangesTouchListener(applyChangesOverlayWidgetController?.createApplySettingsButtonTouchListener())
            setOnTaxInfoClickListener { taxInfoState ->
                taxInfoViewDelegate.onTaxInfoClicked(this.context, taxInfoState)
            }
            setOnBetAlertClickListener { payload ->
                router.openScreen(payload)
            }
            // The combo alert is closed before navigating to its target.
            setOnComboBetAlertClickListener { payload ->
                vmDelegate.closeComboAlert()
                router.openScreen(payload)
            }
            setOnComboAlertCloseClickListener(vmDelegate::closeComboAlert)
            applyChangesOverlayWidgetController?.setOnValueSelectedListener(vmDelegate::overrideApplyChangesType)
        }

        // The keyboard is hidden before the bet is placed, so it does not stay over the result.
        betBottomSheet?.setOnPlaceBetListener {
            betBottomSheet.hideKeyboard()
            vmDelegate.placeBet()
        }
        // Only the behaviour state is set here; the sheet callback then runs onBottomSheetHidden.
        betBottomSheet?.setOnHideBetListener {
            betBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        betBottomSheet?.setOnSignUpListener {
            signUpVMDelegate.signUp()
        }
        betBottomSheet?.setOnSignInListener {
            router.openScreen(SignInPayload())
        }

        betBottomSheet?.apply {
            // The deposit widget and the sheet's deposit button both open the deposit screen
            // marked as coming from the sheet.
            makeDepositWidget?.setOnItemClickListener {
                router.openScreen(
                    PaymentPayload.deposit(
                        fromScreen = PaymentPayload.DepositFromScreen.sheet
                    )
                )
            }
            setOnMakeDepositClickListener {
                router.openScreen(
                    PaymentPayload.deposit(
                        fromScreen = PaymentPayload.DepositFromScreen.sheet
                    )
                )
            }
            setOnSetupFavouriteStakesListener {
                router.openScreen(BetSettingsPayload(shouldAttractAttentionToFavoriteBets = true))
            }
            setOnGoToGoldBetSettingsListener {
                router.openScreen(BetSettingsPayload(shouldAttractAttentionToGoldBet = true))
            }

            vmDelegate
                .bottomSheetState
                .observe(lifecycleOwner) {
                    // The type is updated before the state is passed on, so offset logic sees the
                    // new type.
                    currentBottomSheetType = when (it) {
                        is BetBottomSheetStateVO.FastBet -> CurrentBottomSheetType.FAST_BET
                        is BetBottomSheetStateVO.Single -> CurrentBottomSheetType.SINGLE
                        is BetBottomSheetStateVO.Coupon -> CurrentBottomSheetType.COUPON
                    }
                    this.acceptState(it)
                }
            vmDelegate
                .couponState
                .observe(lifecycleOwner) {
                    this.acceptState((it))
                }
            vmDelegate
                .makeDepositState
                .observe(lifecycleOwner) {
                    handleMakeDepositStateUpdate(it)
                }
            vmDelegate
                .singleBetInfoState
                .observe(lifecycleOwner) {
                    this.acceptState((it))
                }
            vmDelegate
                .couponBetInfoState
                .observe(lifecycleOwner) {
                    this.acceptState((it))
                }
            vmDelegate
                .carouselState
                .observe(lifecycleOwner) {
                    this.acceptState((it))
                }
            vmDelegate
                .inputState
                .observe(lifecycleOwner) {
                    this.acceptState((it))
                }
            // Null subscription states are skipped rather than passed to the sheet.
            vmDelegate
                .postBetSubscriptionState
                .observe(lifecycleOwner) { state ->
                    state?.let { this.acceptState(it) }
                }
            vmDelegate
                .fastBetIndicatorState
                .observe(lifecycleOwner) {
                    handleFastBetIndicatorState(it)
                }

            // Each of these events opens a dialog, and each of those dialogs hides the sheet.
            vmDelegate
                .stakeOutOfLimitsEvent
                .observe(lifecycleOwner) { stakeOutOfLimitsErrorState ->
                    showStakeOutOfLimitsErrorDialog(stakeOutOfLimitsErrorState)
                }

            vmDelegate
                .insufficientFundsEvent
                .observe(lifecycleOwner) { insufficientFundsState ->
                    showInsufficientFundsDialog(insufficientFundsState)
                }

            vmDelegate
                .betErrorEvent
                .observe(lifecycleOwner) { errorState ->
                    showBetErrorDialog(errorState)
                }

            signUpVMDelegate
                .openScreenEvent
                .observe(lifecycleOwner) {
                    router.openScreen(it)
                }

            // The cast throws ClassCastException if the view-model delegate does not also
            // implement ISystemPushSettingsDialogVMDelegate.
            systemPushSettingsDialogViewDelegate
                .observe(lifecycleOwner, vmDelegate as ISystemPushSettingsDialogVMDelegate)
        }
    }

    /**
     * Passed straight to the delegate, which builds or replaces the coupon from the segment.
     */
    override fun buildCouponFromUrlSegment(couponSegment: String, shouldBeReplaced: Boolean) {
        vmDelegate.buildCouponFromUrlSegment(couponSegment, shouldBeReplaced)
    }

    /**
     * When the sheet was not already hidden, the callback fires STATE_HIDDEN and resets the sheet
     * through onBottomSheetHidden.
     */
    override fun hideBetBottomSheet() {
        betBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Acts only on dialogs opened by this delegate that have not been dismissed, since dismissal
     * removes them from the set.
     */
    override fun setChildDialogsVisibility(isVisible: Boolean) {
        if (isVisible) {
            currentChildDialogs.forEach {
                it.show()
            }
        } else {
            currentChildDialogs.forEach {
                it.hide()
            }
        }
    }

    /**
     * The title depends on useBettingTermsV2. Below the minimum, the dialog offers placing a fast
     * bet at the minimum stake; above the maximum, it gets a dismiss button that also runs
     * onBottomSheetHidden; any other subtype gets no button.
     */
    private fun showStakeOutOfLimitsErrorDialog(state: BetInputStateVO.StakeOutOfLimits) {
        val errorDescription = state.errorDescription
        val contentConfigBuilder = DialogContentConfig.Builder()
            .apply { title = if (vmDelegate.useBettingTermsV2)
                    IStringVO.Resource(R.string.betting_stake_out_of_limits_dialog_title_2)
                else
                    IStringVO.Resource(R.string.betting_stake_out_of_limits_dialog_title) }
        val betLessThanLimit = state as? BetInputStateVO.StakeOutOfLimits.BetLessThanMinLimit
        val betOverThanLimit = state as? BetInputStateVO.StakeOutOfLimits.BetOverThanMaxLimit
        if (betLessThanLimit != null) {
            contentConfigBuilder.addPrimaryButton(
                text = IStringVO.Resource(R.string.betting_stake_out_of_limits_dialog_action_min_stake)
            ) {
                // The minimum stake reaches BigDecimal through its string form, for example 10.5
                // to "10.5" to 10.5, so no binary fraction digits are added.
                vmDelegate.placeFastBet(betLessThanLimit.minStake.toString().toBigDecimal())
            }
        } else if (betOverThanLimit != null) {
            contentConfigBuilder.addSimpleDismissButton { onBottomSheetHidden() }
        }
        val contentConfig = contentConfigBuilder.build()
        val contentCreator = SimpleMessageContentCreator(errorDescription, config = contentConfig)
        // The dismiss listener is set before show, and it removes the dialog from the set so
        // setChildDialogsVisibility never reshows a closed dialog.
        router.obtainDialog(contentCreator).let { dialog ->
            dialog.setOnDismissListener {
                currentChildDialogs.remove(dialog)
            }
            dialog.show()
            currentChildDialogs.add(dialog)
        }
        // The sheet is hidden once the dialog is up, so the dialog is not shown over an open
        // sheet.
        hideBetBottomSheet()
    }

    /**
     * The title comes from the state, and the button text depends on useBettingTermsV2; the
     * primary button opens the deposit screen marked as coming from the sheet.
     */
    private fun showInsufficientFundsDialog(state: BetInputStateVO.InsufficientFunds) {
        val errorDescription = state.errorDescription
        val contentConfigBuilder = DialogContentConfig.Builder().apply { title = state.errorTitle }
        contentConfigBuilder.addPrimaryButton(
            text = if (vmDelegate.useBettingTermsV2)
                IStringVO.Resource(R.string.make_deposit_2)
            else
                IStringVO.Resource(R.string.make_deposit)
        ) {
            router.openScreen(PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.sheet))
        }
        val contentConfig = contentConfigBuilder.build()
        val contentCreator = SimpleMessageContentCreator(errorDescription, config = contentConfig)
        // Tracked in the child dialog set the same way as the stake limit dialog.
        router.obtainDialog(contentCreator).let { dialog ->
            dialog.setOnDismissListener {
                currentChildDialogs.remove(dialog)
            }
            dialog.show()
            currentChildDialogs.add(dialog)
        }
        hideBetBottomSheet()
    }

    /**
     * A plain message with title and description from the state and a single dismiss button.
     */
    private fun showBetErrorDialog(state: BetInputStateVO.BetError) {
        val errorDescription = state.description
        val contentConfigBuilder = DialogContentConfig.Builder()
            .apply { title = state.title }
        contentConfigBuilder.addSimpleDismissButton()
        val contentConfig = contentConfigBuilder.build()
        val contentCreator = SimpleMessageContentCreator(errorDescription, config = contentConfig)
        // Tracked in the child dialog set the same way as the other error dialogs.
        router.obtainDialog(contentCreator).let { dialog ->
            dialog.setOnDismissListener {
                currentChildDialogs.remove(dialog)
            }
            dialog.show()
            currentChildDialogs.add(dialog)
        }
        hideBetBottomSheet()
    }

    /**
     * Показать начальное состояние в соответствии с [initialState][initialState]
     */
    private fun showInitialState(initialState: BetState?) {
        // ReadyForFastBet shows the fast-bet bar under the stored container flag, and
        // ReadyForCoupon shows the coupon bar without animation; any other or null state leaves
        // both bars as they are.
        if (initialState == BetState.ReadyForFastBet) {
            updateFastBetBarVisibility(fastBetBarCanBeVisibleAccordingToContainer, canBeVisibleByState = true)
        } else if (initialState == BetState.ReadyForCoupon) {
            showCouponBar(withAnimation = false, withAttentionAttractingAnimation = false)
        }
    }

    /**
     * Выполнение действия на пользовательском интерфейсе
     */
    private fun handleAction(actions: List<BetStateAction>) = actions.forEach {
        // Types are tested by is, so each action runs at most one branch, and action types not
        // listed here are ignored.
        when {
            it is BetStateAction.ExpandBottomSheet -> {
                // Any pending expansion is cancelled first, so only the latest expand or hide
                // request takes effect.
                betBottomSheet?.removeCallbacks(expandBottomSheetRunnable)
                val isExpanded = betBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
                // Setting the behaviour to its current state produces no callback, so when the
                // sheet is already expanded the delegate notification and expanded handling run
                // directly.
                if (isExpanded) {
                    vmDelegate.notifyOnBottomSheetPreExpanded()
                    onBottomSheetExpanded()
                } else {
                    // Expansion is posted rather than applied at once; expandBottomSheetRunnable
                    // notifies the delegate before changing the state.
                    betBottomSheet?.post(expandBottomSheetRunnable)
                }
            }

            it is BetStateAction.HideBottomSheet -> {
                betBottomSheet?.removeCallbacks(expandBottomSheetRunnable)
                // Same reasoning as expansion: a sheet that is already hidden gets no callback, so
                // the hidden handling is called directly.
                val isHidden = betBottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN
                if (isHidden) {
                    onBottomSheetHidden()
                } else {
                    betBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            it is BetStateAction.ShowCouponBar -> {
                showCouponBar(it.withAnimation, it.withAttentionAttractingAnimation)
            }

            it is BetStateAction.HideCouponBar -> {
                hideCouponBar(it.withAnimation)
            }

            it is BetStateAction.PlayAttentionAttractingAnimation -> {
                couponModeBar?.playAttentionAttractingAnimation()
            }

            it is BetStateAction.ShowFastBetIndicator -> {
                updateFastBetBarVisibility(fastBetBarCanBeVisibleAccordingToContainer, canBeVisibleByState = true)
            }

            it is BetStateAction.HideFastBetIndicator -> {
                updateFastBetBarVisibility(fastBetBarCanBeVisibleAccordingToContainer, canBeVisibleByState = false)
            }
        }
    }

    /**
     * Shows the coupon bar, sliding it in only when animation is requested and the container
     * allows it. The optional attention animation plays after the slide-in ends.
     */
    private fun showCouponBar(withAnimation: Boolean, withAttentionAttractingAnimation: Boolean, triggeredByChangingModeBarContainerConstraint: Boolean = false) {
        couponModeBar?.apply {
            clearAnimation()
            // Without animation, or when the container forbids the bar, only visibility is
            // updated, and the bar stays invisible until the container allows it.
            if (withAnimation && couponModeBarCanBeVisibleAccordingToContainer) {
                AnimationUtils.loadAnimation(context, R.anim.enter_from_bottom)
                    .apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) = Unit

                            override fun onAnimationEnd(animation: Animation?) {
                                if (withAttentionAttractingAnimation) {
                                    couponModeBar.playAttentionAttractingAnimation()
                                }
                            }

                            override fun onAnimationRepeat(animation: Animation?) = Unit
                        })
                        duration = 200
                        // Calls triggered by a container change leave the state flag alone, so
                        // that flag reflects only bet-state actions.
                        if (!triggeredByChangingModeBarContainerConstraint) {
                            couponModeBarCanBeVisibleAccordingToState = true
                        }
                        // Visibility is set before the animation starts, so the bar is visible
                        // while it slides in.
                        updateCouponBarVisibility(couponModeBar)
                        startAnimation(this)
                    }
            } else {
                if (!triggeredByChangingModeBarContainerConstraint) {
                    couponModeBarCanBeVisibleAccordingToState = true
                }
                updateCouponBarVisibility(couponModeBar)
            }
        }
    }

    /**
     * With animation, the state flag and visibility change only when the 200 ms slide-out ends, so
     * the bar stays visible while it leaves.
     */
    private fun hideCouponBar(withAnimation: Boolean, triggeredByChangingModeBarContainerConstraint: Boolean = false) {
        couponModeBar?.apply {
            clearAnimation()

            if (withAnimation) {
                AnimationUtils.loadAnimation(context, R.anim.exit_to_bottom)
                    .apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) = Unit

                            override fun onAnimationEnd(animation: Animation?) {
                                if (!triggeredByChangingModeBarContainerConstraint) {
                                    couponModeBarCanBeVisibleAccordingToState = false
                                }
                                updateCouponBarVisibility(couponModeBar)
                            }

                            override fun onAnimationRepeat(animation: Animation?) = Unit
                        })
                        duration = 200
                        startAnimation(this)
                    }
            } else {
                if (!triggeredByChangingModeBarContainerConstraint) {
                    couponModeBarCanBeVisibleAccordingToState = false
                }
                updateCouponBarVisibility(couponModeBar)
            }
        }
    }

    /**
     * Shown fades the widget in with a 250 ms MaterialFade on its parent, and Hidden sets GONE
     * without a transition. The non-null cast needs the widget to be attached to a ViewGroup
     * parent.
     */
    private fun handleMakeDepositStateUpdate(state: MakeDepositStateVO) {
        makeDepositWidget?.apply {
            when (state) {
                is MakeDepositStateVO.Shown -> {
                    val fromGroup = this.parent as ViewGroup
                    val fade = MaterialFade().also {
                        it.addTarget(this)
                        it.duration = 250
                    }
                    // The transition begins before the state and visibility change, so those
                    // changes are the ones animated.
                    TransitionManager.beginDelayedTransition(fromGroup, fade)
                    this.acceptState(state)
                    this@apply.takeIf { !it.isVisible() }?.visibility = View.VISIBLE
                }

                MakeDepositStateVO.Hidden -> {
                    this.takeIf { !it.isGone() }?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * VISIBLE only when both flags are true, otherwise INVISIBLE, which keeps the bar's layout
     * space. The takeIf skips setting a visibility the bar already has.
     */
    internal fun updateCouponBarVisibility(couponModeBar: CouponModeBar) {
        if (couponModeBarCanBeVisibleAccordingToState && couponModeBarCanBeVisibleAccordingToContainer) {
            couponModeBar.takeIf { !it.isVisible() }
                ?.visibility = View.VISIBLE
        } else {
            couponModeBar.takeIf { !it.isInvisible() }
                ?.visibility = View.INVISIBLE
        }
    }

    /**
     * Both flags are stored, so later callers passing the stored container flag keep it while
     * changing only the state part. The bar is shown only when both are true.
     */
    private fun updateFastBetBarVisibility(
        canBeVisibleByContainer: Boolean,
        canBeVisibleByState: Boolean
    ) {
        fastBetBarCanBeVisibleAccordingToContainer = canBeVisibleByContainer
        fastBetBarCanBeVisibleAccordingToState = canBeVisibleByState

        if (canBeVisibleByContainer && canBeVisibleByState) {
            showFastBetIndicator()
        } else {
            hideFastBetIndicator()
        }
    }

    /**
     * The fast-bet bar's content follows the delegate's state, whether or not the bar is currently
     * shown.
     */
    private fun handleFastBetIndicatorState(state: FastBetBarState) {
        fastBetBarWidget?.acceptState(state)
    }

    /**
     * The callback passed to show records the widget's own height, without margins, as
     * fastBetBarHeight. The widget is then made VISIBLE if it is not already.
     */
    private fun showFastBetIndicator() {
        fastBetBarWidget
            ?.apply {
                show {
                    val current = bottomBarsHeight.value
                    bottomBarsHeight.value = BottomBarsHeight(
                        couponBarHeight = current?.couponBarHeight ?: 0,
                        fastBetBarHeight = this.height,
                        unauthorizedControlsHeight = current?.unauthorizedControlsHeight ?: 0,
                        restrictionWidgetHeight = current?.restrictionWidgetHeight ?: 0
                    )
                }
            }
            ?.takeIf { !it.isVisible() }
            ?.visibility = View.VISIBLE
    }

    /**
     * The hide callback zeroes fastBetBarHeight, and the widget is set GONE right away.
     */
    private fun hideFastBetIndicator() {
        fastBetBarWidget?.hide {
            val current = bottomBarsHeight.value
            bottomBarsHeight.value = BottomBarsHeight(
                couponBarHeight = current?.couponBarHeight ?: 0,
                fastBetBarHeight = 0,
                unauthorizedControlsHeight = current?.unauthorizedControlsHeight ?: 0,
                restrictionWidgetHeight = current?.restrictionWidgetHeight ?: 0
            )
        }
        fastBetBarWidget?.takeIf { !it.isGone() }?.visibility = View.GONE
    }

    /**
     * Offsets for underlying views now follow the sheet, and in-app popups are suspended for the
     * screen state scope while the sheet is open.
     */
    private fun onBottomSheetExpanded() {
        offsetSource.postValue(OffsetSource.BottomSheet)
        inAppMessagingPopupsUC?.suspendPopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.SCREEN_STATE)
    }

    /**
     * Reached from the sheet callback and directly when the sheet is already hidden. It resets the
     * sheet, hides the keyboard, tells the delegate, moves offsets back to the coupon bar and
     * resumes popups.
     */
    private fun onBottomSheetHidden() {
        betBottomSheet?.apply {
            resetState()
            hideKeyboard()
        }
        vmDelegate.notifyOnBottomSheetHidden()
        offsetSource.postValue(OffsetSource.CouponModeBar)
        inAppMessagingPopupsUC?.resumePopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.SCREEN_STATE)
    }

    /**
     * Sends the coupon link as plain text through a system chooser. The !! needs a sheet; this is
     * registered only as a sheet listener, where one exists.
     */
    internal fun handleCouponShare(couponUri: Uri) {
        val shareText = couponUri.toString()
        betBottomSheet!!.context.run {
            this.startActivity(
                Intent()
                    .apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        type = "text/plain"
                    }
                    .let { Intent.createChooser(it, getString(R.string.coupon_share_title)) }
            )
        }
    }

    /**
     * Adds the visible bars' heights, the unauthorized controls reduced by dip(24), plus dip(88)
     * when those controls exist; the coupon bar height is not counted. Example at 1 px per dip:
     * controls visible at 150, fast bar visible at 60, restriction hidden gives 150 - 24 + 60 + 88
     * = 274.
     */
    internal fun calculateBottomMargin(bottomBarsInfo: BottomBarsHeight): Int {
        var topCompensation = 0
        if (unauthorizedControlsWidget?.isVisible() == true) {
            topCompensation += bottomBarsInfo.unauthorizedControlsHeight - (unauthorizedControlsWidget.context?.dip(24) ?: 0)
        }
        if (fastBetBarWidget?.isVisible() == true) {
            topCompensation += bottomBarsInfo.fastBetBarHeight
        }
        if (restrictionWidget?.isVisible() == true) {
            topCompensation += bottomBarsInfo.restrictionWidgetHeight
        }
        val topOffset = unauthorizedControlsWidget?.context?.dip(88) ?: 0
        return topCompensation + topOffset
    }

    /**
     * Only the coupon bar's height is used; the other bars do not move the audio widget.
     */
    internal fun calculateAudioTranslationWidgetOffset(bottomBarsInfo: BottomBarsHeight): Int {
        return bottomBarsInfo.couponBarHeight
    }

    /**
     * Opens a dialog whose primary button leads to push settings. This dialog is not added to
     * currentChildDialogs, so setChildDialogsVisibility does not affect it.
     */
    private fun openPushSettingsDialog() {
        DialogContentConfig.Builder()
            .apply {
                title = IStringVO.Resource(R.string.push_disabled_dialog_title)
                addPrimaryButton(
                    text = IStringVO.Resource(R.string.push_disabled_dialog_button)
                ) {
                    router.openScreen(PushSettingsPayload())
                }
            }
            .build()
            .let {
                router.obtainDialog(PushSettingsDialogContentCreator(it)).show()
            }
    }

    /**
     * Heights in pixels, one per bottom bar, replaced as a whole value on each update.
     */
    internal data class BottomBarsHeight(
        val couponBarHeight: Int,
        val fastBetBarHeight: Int,
        val unauthorizedControlsHeight: Int,
        val restrictionWidgetHeight: Int
    ) {
        /**
         * Sum of all four heights, whatever each bar's visibility.
         */
        val allBarsHeight: Int
            get() = couponBarHeight + fastBetBarHeight + unauthorizedControlsHeight + restrictionWidgetHeight
    }

    /**
     * Kind of content the sheet last received, used to choose the audio widget offset.
     */
    private enum class CurrentBottomSheetType {
        FAST_BET,
        SINGLE,
        COUPON
    }

    /**
     * Which view the underlying-view offsets currently follow.
     */
    private sealed class OffsetSource {
        object CouponModeBar : OffsetSource()
        object BottomSheet : OffsetSource()
    }

    /**
     * Routes the expanded and hidden states into the shared handlers; other states only affect the
     * unauthorized controls.
     */
    private inner class BetBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> onBottomSheetExpanded()
                BottomSheetBehavior.STATE_HIDDEN -> onBottomSheetHidden()
            }
            // The unauthorized controls are shown only while the sheet is hidden; every other
            // state, including dragging and settling, hides them.
            unauthorizedControlsViewDelegate.setControlsVisibility(newState == BottomSheetBehavior.STATE_HIDDEN)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    }

    /**
     * Runs coupon tracking from create to destroy and autoupdates from start to stop. Each start
     * disposes any earlier subscription first, so repeated events never leave two streams running.
     */
    private inner class CouponLifecycleObserver : LifecycleObserver {

        var trackingDisposable: Disposable? = null
        var autoupdateDisposable: Disposable? = null

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun startTrackingCoupon() {
            trackingDisposable?.dispose()
            // The subscription itself is all that is kept; it keeps no emitted value.
            trackingDisposable = vmDelegate.createCouponTrackingStream().subscribe()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun startAutoupodates() {
            autoupdateDisposable?.dispose()
            autoupdateDisposable = vmDelegate.createCouponAutoupdatesStream().subscribe()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stopAutoupdates() {
            // The disposable is kept after disposal; the next ON_START disposes it again and
            // replaces it.
            autoupdateDisposable?.dispose()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun stopTrackingCoupon() {
            trackingDisposable?.dispose()
        }

    }

}
