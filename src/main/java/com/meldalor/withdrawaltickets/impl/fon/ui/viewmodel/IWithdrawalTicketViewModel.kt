/*
 * Declares the view model contract for a single withdrawal ticket screen: observable items,
 * external events and toolbar state, plus fetch, close and attachment download actions.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.tickets.commons.ui.vo.TicketToolbarStateVO
import com.meldalor.withdrawaltickets.impl.fon.ui.event.ExternalTicketEvent
import com.gojuno.koptional.Optional

interface IWithdrawalTicketViewModel : IViewModel {
    val items: LiveData<List<IViewObject>>
    val externalEvents: LiveData<ExternalTicketEvent>
    /**
     * Optional lets the toolbar state be absent while the LiveData still emits a value.
     */
    val toolbarState: LiveData<Optional<TicketToolbarStateVO>>

    fun fetchInfo(withLoading: Boolean)
    fun closeTicket()
    fun downloadAttachment(id: String)
}
