/*
 * Connects a superexpress bet bottom sheet to a view-model delegate and a router. The constructor
 * opens the sheet expanded and not hideable. observe sends the sheet's user events to the delegate
 * or to screen navigation, and feeds the delegate's LiveData states back into the sheet. Nothing
 * flows either way until observe is called. With a null sheet, every call does nothing and the
 * offset stays 0.
 */
package com.meldalor.betting2.ui.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.meldalor.betting2.ui.widget.SuperexpressBetBottomSheet
import com.meldalor.navigation.android.IRouter
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetSuperexpressBetViewDelegate(
    private val router: IRouter,
    private val vmDelegate: IBottomSheetSuperexpressBetVMDelegate,
    private val betBottomSheet: SuperexpressBetBottomSheet?
) : IBottomSheetSuperexpressBetViewDelegate {

    /**
     * Null when there is no sheet. BottomSheetBehavior.from throws if the view does not have a
     * BottomSheetBehavior as its layout behavior.
     */
    private val betBottomSheetBehavior = betBottomSheet?.let { BottomSheetBehavior.from(it) }
    /**
     * Without a sheet this is a fixed 0, so the underlying view is never offset.
     */
    override val suggestedOffsetForUnderlyingView: LiveData<Int> =
        betBottomSheet?.suggestedOffsetForUnderlyingView ?: MutableLiveData(0)

    /**
     * The user cannot swipe the sheet away. Only the hide listener or hideBettingUi hides it.
     */
    init {
        betBottomSheetBehavior?.apply {
            isFitToContents = true
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        betBottomSheet?.apply {
            setOnValueChangedListener { value, fromUser -> vmDelegate.notifyOnStakeChange(value, fromUser) }
            setOnBetResultAcknowledgedListener { accepted -> vmDelegate.acknowledgeBetResult(accepted) }
            setOnCarouselItemClickListener { payload -> vmDelegate.selectCarouselItem(payload) }
            setOnPlaceBetListener {
                KeyboardHelper.hideKeyboard(betBottomSheet)
                vmDelegate.placeBet()
            }
            setOnHideBetListener {
                // isHideable is false from init, so it is turned on before the hide request.
                betBottomSheetBehavior?.apply {
                    isHideable = true
                    state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            setOnSignUpListener { router.openScreen(SignUpPayload()) }
            setOnSignInListener { router.openScreen(SignInPayload()) }
            setOnMakeDepositClickListener { router.openScreen(PaymentPayload.deposit()) }

            vmDelegate.bottomSheetState.observe(lifecycleOwner, Observer { acceptState(it) })
            // Null states are dropped here and for inputState. bottomSheetState and carouselState
            // are passed to acceptState as they come.
            vmDelegate.superexpressBetInfoState.observe(
                lifecycleOwner,
                Observer { state -> state?.let { acceptState(it) } })
            vmDelegate.isCarouselVisible.observe(
                lifecycleOwner,
                Observer { setCarouselVisible(it) })
            vmDelegate.carouselState.observe(lifecycleOwner, Observer { acceptState(it) })
            vmDelegate.inputState.observe(lifecycleOwner, Observer { state -> state?.let { acceptState(it) } })
        }
    }

    /**
     * Does the same as the hide listener, for callers outside the sheet. The sheet stays hideable
     * afterwards.
     */
    override fun hideBettingUi() {
        betBottomSheetBehavior?.apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
