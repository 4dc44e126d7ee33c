/*
 * Declares the view-side callbacks of a ticket template screen. observe binds them to a lifecycle,
 * and the other callbacks receive progress, form items, errors, and ticket created or deleted
 * events.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.LifecycleOwner
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.commons.ui.vo.TicketCreatedVO
import com.meldalor.tickets.commons.ui.vo.TicketDeletedVO

interface ITicketTemplatesViewDelegate {

    fun observe(lifecycleOwner: LifecycleOwner)

    fun shouldShowBlockingProgress(show: Boolean)

    fun onTemplateItemsRetrieved(items: List<IViewObject>)

    fun onError(errorData: IErrorData)

    fun onTicketCreated(vo: TicketCreatedVO?)

    fun onTicketDeleted(vo: TicketDeletedVO)
}
