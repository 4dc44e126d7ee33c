/*
 * Coupon-cart screen that connects view-model streams to a keyboard panel, a verification notice
 * and the bet-slip adapter. When the fragment is created, one combined stream uses three inputs
 * (coupon emptiness, verification status and bet restriction) to choose which panel is shown.
 * Later subscriptions route adapter delete events to removeCouponItem, keyboard results to
 * placeBet, and coefficient and index updates to the keyboard fragment. A combined stream of
 * index, coupon type and list size picks between the single and express flows. Each setup override
 * calls its super implementation before adding its own subscriptions.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes
import android.view.View
import android.widget.FrameLayout

import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.ui.view.adapter.BetSlipAdapter
import com.meldalor.ui.view.custom.view.VerificationNoticeView
import com.meldalor.utils.KeyboardHelper
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.f_cart_inner_coupon.*

class CartInnerCouponFragment : CartInnerFragment() {

    @LayoutRes
    override val layoutResId: Int = R.layout.f_cart_inner_coupon

    @Inject
    lateinit var analyticsController: IAnalyticController

    // The COUPON type returned here is passed to removeCouponItem, wentToSingle and wentToExpress
    // below.
    override fun provideCartType(): CartInnerPayloadVO.Type {
        return CartInnerPayloadVO.Type.COUPON
    }

    data class CouponItemDeletePayload(val couponItemVO: CouponItemVO, val index: Int, val couponType: CouponType) {
        /**
         * With couponType defaulted to SINGLE, a payload built this way makes removeCouponItem
         * receive false as its last argument.
         */
        constructor(couponItemVO: CouponItemVO, index: Int) : this(couponItemVO, index, CouponType.SINGLE)
    }

    // The index carried here has already been forced to 0 when the list holds at most one item.
    data class CouponClickPayload(val couponType: CouponType, val index: Int)

    companion object {

        fun instantiate(): CartInnerCouponFragment {
            return CartInnerCouponFragment()
        }

    }

    internal var betErrorDialog: BetErrorFragment? = null

    // Supplies the layout's verification view for the base class's abstract property.
    override val verificationStateView: VerificationNoticeView get() = f_cart_inner_verification

    private fun getKeyboardContainer(): FrameLayout = f_cart_inner_keyboard_frame

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // The safe call skips setting the empty-state message when recyclerviewContainer is null.
        recyclerviewContainer?.emptyStateMessageResId = R.string.coupon_empty
    }

    override fun setupOnCreateObservers(disposables: CompositeDisposable) {
        super.setupOnCreateObservers(disposables)
        // combineLatest emits only after all three sources have emitted once. The verification
        // status is ignored in the lambda, but its changes still re-run the panel choice.
        // isBetRestricted is not deduplicated, so a repeated value applies the same visibility
        // again.
        Observable
                .combineLatest(
                        viewModel.couponItems
                                .filter(CartInnerCouponFragmentSetupOnCreateObserversClosure)
                                .map(CartInnerCouponFragmentSetupOnCreateObserversClosure2)
                                .distinctUntilChanged(),
                        viewModel.verificationStatus.distinctUntilChanged(),
                        viewModel.isBetRestricted,
                        CartInnerCouponFragmentSetupOnCreateObserversClosure3
                )
                .reactOnUiPermanent({ (isEmpty, _, restricted) ->
                    // an empty coupon hides the keyboard; otherwise either the keyboard or the verification notice is shown
                    if (isEmpty) {
                        getKeyboardContainer().gone()
                        // The host activity is passed to KeyboardHelper.hideKeyboard along with
                        // hiding the container.
                        KeyboardHelper.hideKeyboard(activity)
                    } else if (!restricted) {
                        verificationStateView.gone()
                        getKeyboardContainer().visible()
                    } else {
                        verificationStateView.visible()
                        getKeyboardContainer().gone()
                    }
                }, CartInnerCouponFragmentSetupOnCreateObserversClosure5)
    }

    override fun setupObservers() {
        super.setupObservers()
        // Only available items' DeleteEvents pass the filter. withLatestFrom drops deletes that
        // arrive before both index and couponType have emitted. Any coupon type other than SINGLE
        // passes true as the last argument.
        adapter.events
                .filter { it is BetSlipAdapter.BetSlipAdapterEvent.DeleteEvent && it.data.available }
                .withLatestFrom(viewModel.index, keyboardFragment.couponType) { event, index, couponType ->
                    CouponItemDeletePayload(event.data, index, couponType)
                }
                .runAsync({
                    viewModel.removeCouponItem(
                            it.couponItemVO,
                            it.index,
                            provideCartType(),
                            it.couponType != CouponType.SINGLE
                    )
                })

        // Each result emitted by the keyboard fragment is passed to placeBet.
        keyboardFragment.results
                .reactOnUi { viewModel.placeBet(it) }

        // A bet placement is combined only with the latest successful coupon list that passed the
        // filter and with onBetCouponItems. Placements that arrive before both have emitted are
        // dropped.
        viewModel.betPlacementRelay
                .withLatestFrom(viewModel.couponItems
                        .filter { it is Resource.Success }
                        .map { (it as Resource.Success).data }
                        .filter(CartInnerCouponFragmentSetupObserversClosure7),
                        viewModel.onBetCouponItems,
                        CartInnerCouponFragmentSetupObserversClosure8)
                .reactOnUi(CartInnerCouponFragmentSetupObserversClosure9(this))

        viewModel.coefficient.reactOnUi {
            keyboardFragment.acceptNewCoefficient(it.toDouble())
        }

        viewModel.index.reactOnUi {
            keyboardFragment.acceptNewSelectedIndex(it)
        }

        // The payload index is forced to 0 when the coupon holds one item or none, so a stale
        // selected index from a longer list never reaches the view model. Only changes in list
        // size re-emit this stream, because of distinctUntilChanged().
        Observable.combineLatest(
                viewModel.index,
                keyboardFragment.couponType,
                viewModel.couponItems
                        .filter { it is Resource.Success }
                        .map { (it as Resource.Success).data.size }
                        .distinctUntilChanged(),
                Function3<Int, CouponType, Int, CouponClickPayload> { index, couponType, listSize ->
                    val d = CouponClickPayload(
                            couponType, if (listSize > 1) index else 0
                    )
                    return@Function3 d
                }
        )
                .observeOn(Schedulers.computation())
                .react({
                    // With SINGLE, index 2 and size 3, this calls wentToSingle(2, COUPON). With
                    // size 1 it calls wentToSingle(0, COUPON). Any other type calls wentToExpress
                    // and ignores the index. observeOn moves these calls to the computation
                    // scheduler.
                    if (it.couponType == CouponType.SINGLE) {
                        viewModel.wentToSingle(it.index, provideCartType())
                    } else {
                        viewModel.wentToExpress(provideCartType())
                    }
                })
    }

    // This override returns true in every case.
    override fun showKeyboard(): Boolean = true
}
