/*
 * Carries callbacks from the shared ticket-templates view delegate over to the fragment. Retrieved
 * items, created and deleted tickets and errors each go to a matching fragment method. Progress
 * changes show or hide the router's blocking dialog.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.commons.ui.delegate.ITicketTemplatesVMDelegate
import com.meldalor.tickets.commons.ui.delegate.TicketTemplatesViewDelegate
import com.meldalor.tickets.commons.ui.vo.TicketCreatedVO
import com.meldalor.tickets.commons.ui.vo.TicketDeletedVO
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketTemplatesViewModel

/**
 * The constructor casts the model with as, so a model that does not implement
 * ITicketTemplatesVMDelegate throws ClassCastException here.
 */
internal class TicketTemplatesDelegate(
    private val fragment: TicketTemplatesFragment,
    model: ITicketTemplatesViewModel
) : TicketTemplatesViewDelegate(model as ITicketTemplatesVMDelegate) {

    override fun onTemplateItemsRetrieved(items: List<IViewObject>) {
        fragment.updateTicketTemplates(items)
    }

    override fun shouldShowBlockingProgress(show: Boolean) {
        if (show) fragment.router.showBlockingProgressDialog()
        else fragment.router.hideBlockingProgressDialog()
    }

    /**
     * A null result returns early, so the fragment only ever handles tickets that are non-null.
     */
    override fun onTicketCreated(created: TicketCreatedVO?) {
        fragment.handleTicketCreated(created ?: return)
    }

    override fun onTicketDeleted(deleted: TicketDeletedVO) {
        fragment.handleTicketDeleted(deleted)
    }

    override fun onError(errorData: IErrorData) {
        fragment.showSimpleError(errorData)
    }
}
