/*
 * Defines what the bet bottom sheet's view delegate reads from and sends to its view model. Sheet,
 * bet info, carousel, input and alert state arrive as read-only LiveData. Stake changes, carousel
 * picks, quote toggles, bet placement and result acknowledgement go back as calls. Through
 * ISignUpVMDelegate it also supplies signUp and the openScreenEvent stream.
 */
package com.meldalor.superexpress.impl.fon.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.betting.commons.ui.vo.BetAlertVO
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetBottomSheetState
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetCarouselState
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetInfoState
import java.math.BigDecimal

interface IBottomSheetSuperexpressBetVMDelegate : ISignUpVMDelegate {
    val bottomSheetState: LiveData<SuperexpressBetBottomSheetState>
    val superexpressBetInfoState: LiveData<SuperexpressBetInfoState>
    val carouselState: LiveData<SuperexpressBetCarouselState>
    val inputState: LiveData<BetInputStateVO>
    /**
     * Nullable; the view delegate ignores null values instead of rendering them.
     */
    val alertState: LiveData<BetAlertVO?>
    /**
     * The flags mark values that came from restored state or were set in code rather than entered
     * by the user.
     */
    fun notifyOnStakeChange(
        value: BigDecimal?,
        isRestoredFromSavedState: Boolean,
        isSetProgrammatically: Boolean,
    )
    fun selectCarouselItem(carouselItem: SuperexpressCarouselItemPayload)
    fun toggleQuote(quoteID: CompositeQuoteId)
    fun placeBet()
    fun acknowledgeBetResult(isSuccess: Boolean)
}
