/*
 * Declares the view-model side of the superexpress bet sheet: LiveData for the sheet, carousel,
 * stake input, bet info and carousel visibility, and commands for picking carousel items, toggling
 * or bulk-accepting outcomes, changing the stake and placing the bet.
 */
package com.meldalor.betting2.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelectionType
import com.meldalor.betting2.ui.widget.BetInputStateVO
import com.meldalor.betting2.ui.widget.SuperexpressBetBottomSheetStateVO
import com.meldalor.betting2.ui.widget.SuperexpressBetCarouselStateVO
import com.meldalor.betting2.ui.widget.SuperexpressBetInfoStateVO
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection
import java.math.BigDecimal

interface IBottomSheetSuperexpressBetVMDelegate {

    val bottomSheetState: LiveData<SuperexpressBetBottomSheetStateVO>

    val carouselState: LiveData<SuperexpressBetCarouselStateVO>
    val inputState: LiveData<BetInputStateVO?>
    val superexpressBetInfoState: LiveData<SuperexpressBetInfoStateVO?>

    val isCarouselVisible: LiveData<Boolean>

    fun selectCarouselItem(carouselItem: SuperexpressCarouselItemPayload)

    fun toggleOutcome(position: Int, selection: SuperexpressGameSelection)

    /**
     * outcomes maps Int keys to Int values in a single call; type defaults to Manual, so callers
     * pass another SuperexpressSelectionType only for non-manual selections.
     */
    fun acceptOutcomes(outcomes: Map<Int, Int>, type: SuperexpressSelectionType = SuperexpressSelectionType.Manual)

    fun acknowledgeBetResult(isSuccess : Boolean)

    fun notifyOnStakeChange(value: BigDecimal?, isSetProgrammatically: Boolean)

    fun placeBet()
}
