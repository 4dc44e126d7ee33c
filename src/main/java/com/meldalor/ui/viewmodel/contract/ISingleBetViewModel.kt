package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.ObservableAccessor
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.ui.view.fragment.SingleBetFragment
import com.meldalor.ui.viewmodel.impl.IVerificationViewModel

/**
 * The bet screen of one quote: the bettable coupon of that quote, saving it to the cart or the
 * coupon, and placing the bet.
 */
interface ISingleBetViewModel : IBettableViewModel, IVerificationViewModel {

    /**
     * What happened to the coupon of the screen.
     */
    sealed class CouponEvent {
        class EventsBatch(val data: List<CouponEvent>) : CouponEvent()
        class CouponItemSavedToCart : CouponEvent()
        class CouponItemDidNotSaveToCart : CouponEvent()
        class CouponItemSavedToCoupon : CouponEvent()
        class CouponItemDidNotSaveToCoupon : CouponEvent()
        class CouponItemsLoadingFailed(val throwable: Throwable) : CouponEvent()
        class FreeBetFailed(val data: ErrorData) : CouponEvent()
        class DoesNotNeedConfirmation : CouponEvent()
        class NeedsConfirmation(val count: Int) : CouponEvent()
        data class SavedDetails(val wasSavedToSaved: Boolean, val wasSavedToCoupon: Boolean) : CouponEvent()
    }

    val betChangeSettings: ObservableAccessor<BetChangeSettings>

    fun saveQuote(from: SingleBetFragment.Companion.From)

    fun saveToCoupon()

    fun placeBet(data: KeyboardBetDetailsDTO)
}
