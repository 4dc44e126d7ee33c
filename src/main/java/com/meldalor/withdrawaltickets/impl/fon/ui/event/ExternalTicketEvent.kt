/*
 * One-off events for the external ticket screen: errors, loading toggles, opening a file and three
 * file-rejection messages.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.event

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import java.io.File

sealed class ExternalTicketEvent {

    data class ShowError(val errorData: IErrorData) : ExternalTicketEvent()

    data class ShowGlobalLoading(val visible: Boolean) : ExternalTicketEvent()

    data class OpenFile(val file: File) : ExternalTicketEvent()

    /**
     * The rejection events carry only display text; which check failed is told by the subclass.
     */
    data class ShowFileTooLarge(val content: IStringVO) : ExternalTicketEvent()

    data class ShowFileWrongExtension(val content: IStringVO) : ExternalTicketEvent()

    data class ShowFileEmptyExtension(val content: IStringVO) : ExternalTicketEvent()
}
