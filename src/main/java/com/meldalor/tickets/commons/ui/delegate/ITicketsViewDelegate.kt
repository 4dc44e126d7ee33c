/*
 * Declares view-side callbacks for the ticket list screen, one for each ITicketsVMDelegate stream:
 * button visibility, filters, tickets, errors and alerts. observe binds them to a lifecycle owner.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.LifecycleOwner
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.gojuno.koptional.Optional

interface ITicketsViewDelegate {

    fun observe(lifecycleOwner: LifecycleOwner)

    fun onNewTicketButtonVisibilityChanged(showTicketButton: Boolean)

    fun onTicketFiltersRetrieved(items: Optional<List<IViewObject>>)

    fun onTicketsRetrieved(items: List<IViewObject>)

    fun onError(errorData: IErrorData)

    fun onAlertRetrieved(item: Optional<AlertVO>)
}
