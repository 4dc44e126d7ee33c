/*
 * Declares the view-model side of a ticket template form. It has LiveData for form items, blocking
 * progress, errors, toolbar title, back navigation, and ticket created or deleted events. It also
 * has the commands the view calls to select items, attach or remove files, enter text and dates,
 * submit, delete and go back. It extends the footer delegate contract.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.tickets.commons.ui.vo.TicketCreatedVO
import com.meldalor.tickets.commons.ui.vo.TicketDeletedVO
import java.io.File

interface ITicketTemplatesVMDelegate : IFooterVMDelegate {

    companion object {

        /**
         * Key under which a value picked for a template field is passed.
         */
        const val PICKED_VALUE_PROP = "template_field_picked_value"
    }

    val templateItems: LiveData<List<IViewObject>>

    val shouldShowBlockingProgress: LiveData<Boolean>

    val error: LiveData<IErrorData>

    val toolbarTitle: LiveData<IStringVO>

    val canGoBack: LiveData<Boolean>

    val ticketCreatedEvent: LiveData<TicketCreatedVO>

    val ticketDeletedEvent: LiveData<TicketDeletedVO>

    /**
     * TicketTemplatesViewDelegate calls this only after attaching all its observers.
     */
    fun requestData()

    fun selectItem(id: String)

    fun attachFile(file: File)

    fun attachFiles(files: List<File>)

    fun removeFile(file: File)

    fun deleteTicket()

    fun toggleCouponExpanded(marker: String)

    fun submitTicket()

    fun notifyOnTextChange(
            fieldId: String,
            text: String
    )

    fun notifyOnDescriptionTextChange(text: String)

    fun notifyOnDateTimeSelected(
            fieldId: String,
            timeMillis: Long?
    )

    /**
     * @return Boolean - handled flag.
     */
    fun goBack(): Boolean
}
