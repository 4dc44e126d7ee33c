/*
 * Connects an optional bet bottom sheet widget to a view-model delegate and a router. Widget
 * listeners pass user input to the delegate or open screens directly, and observe feeds each of
 * the delegate's LiveData streams into the widget's acceptState. When the sheet is null, every
 * method does nothing and the offset stream stays at 0. The constructor expands the sheet right
 * away, so observe must be called afterwards with a lifecycle owner to wire the callbacks.
 */
package com.meldalor.superexpress.impl.fon.ui.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.meldalor.navigation.api.IRouter
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetSuperexpressBetViewDelegate(
    private val router: IRouter,
    private val vmDelegate: IBottomSheetSuperexpressBetVMDelegate,
    private val betBottomSheet: SuperexpressBetBottomSheet?
) : IBottomSheetSuperexpressBetViewDelegate {

    /**
     * Null when there is no sheet; BottomSheetBehavior.from requires the view to sit in a
     * CoordinatorLayout and carry that behavior.
     */
    private val betBottomSheetBehavior = betBottomSheet?.let { BottomSheetBehavior.from(it) }

    /**
     * Falls back to a LiveData fixed at 0, so callers can observe an offset even without a sheet.
     */
    override val suggestedOffsetForUnderlyingView: LiveData<Int> =
        betBottomSheet?.suggestedOffsetForUnderlyingView ?: MutableLiveData(0)

    init {
        showBottomSheet()
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        betBottomSheet?.run {
            setOnValueChangedListener { value, isRestoredFromSavedState, isSetProgrammatically ->
                vmDelegate.notifyOnStakeChange(
                    value, isRestoredFromSavedState, isSetProgrammatically,
                )
            }
            setOnBetResultAcknowledgedListener { isSuccess ->
                vmDelegate.acknowledgeBetResult(isSuccess)
            }
            setOnCarouselItemClickListener { carouselItem -> vmDelegate.selectCarouselItem(carouselItem) }
            setOnAlertClickListener { payload -> router.openScreen(payload) }
            setOnPlaceBetListener {
                hideKeyboard()
                vmDelegate.placeBet()
            }
            // Hides through hideBetBottomSheet, which makes the sheet hideable before hiding
            // it.
            setOnHideBetListener { this@BottomSheetSuperexpressBetViewDelegate.hideBetBottomSheet() }
            setOnSignUpListener { vmDelegate.signUp() }
            setOnSignInListener { router.openScreen(SignInPayload()) }
            setOnMakeDepositClickListener {
                router.openScreen(
                    PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.sheet)
                )
            }
            // Each stream is rendered through an overload of acceptState, and the observers are
            // bound to lifecycleOwner, so they stop once it is destroyed.
            vmDelegate.bottomSheetState.observe(lifecycleOwner, this::acceptState)
            vmDelegate.superexpressBetInfoState.observe(lifecycleOwner, this::acceptState)
            vmDelegate.carouselState.observe(lifecycleOwner, this::acceptState)
            vmDelegate.inputState.observe(lifecycleOwner, this::acceptState)
            // A null alert is dropped here and never reaches acceptState.
            vmDelegate.alertState.observe(lifecycleOwner) { alert -> alert?.let { acceptState(it) } }

            // One-off navigation requests from the delegate go straight to the router.
            vmDelegate.openScreenEvent.observe(lifecycleOwner) { screenPayload ->
                router.openScreen(screenPayload)
            }
        }
    }

    override fun showBottomSheet() {
        betBottomSheetBehavior?.run {
            isFitToContents = true
            // Not hideable while shown, so the user cannot swipe the sheet away; fit-to-contents
            // makes the expanded height match the content.
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun hideBetBottomSheet() {
        betBottomSheetBehavior?.run {
            // Must be set before the state change, because BottomSheetBehavior ignores
            // STATE_HIDDEN on a sheet that is not hideable.
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
