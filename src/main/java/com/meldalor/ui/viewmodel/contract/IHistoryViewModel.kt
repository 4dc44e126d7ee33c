/*
 * History contract: filters apply to the bet history list, and items can be sold or loaded by
 * marker. Results come back as streams for history items, sale status, authorization and dialogs.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.HistoryFilterDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.HistoryItemVO
import io.reactivex.Observable

interface IHistoryViewModel : ISubscriptionsBaseViewModel {
    /**
     * Its only case asks the view to show a confirmation dialog; the event contract reuses this
     * type.
     */
    sealed class DialogEvent {
        class ShowConfirmationDialog : DialogEvent()
    }

    fun sellItem(marker: Long, price: Double, writeApproval: Boolean = false)
    fun loadCouponByMarker(markerId: String)

    fun applyFilters(filter: HistoryFilterDTO)

    val historyItems: Observable<Resource<List<HistoryItemVO>>>
    val sellEvents: Observable<IBetController.SellStatus>
    val authEvents: Observable<Boolean>
    val dialogEvents: Observable<DialogEvent>
}
