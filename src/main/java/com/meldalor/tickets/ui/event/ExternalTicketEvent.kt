/*
 * Closed set of events that a ticket screen sends to its view: errors, opening a file, file check
 * messages, clearing a message and toggling the global loader.
 */
package com.meldalor.tickets.ui.event

import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.ErrorData
import java.io.File

sealed class ExternalTicketEvent {

    data class ShowError(val errorData: ErrorData) : ExternalTicketEvent()

    data class OpenFile(val file: File) : ExternalTicketEvent()

    /**
     * The three file check events carry a StringVO with the text to display.
     */
    data class ShowFileTooLarge(val content: StringVO) : ExternalTicketEvent()

    data class ShowFileWrongExtension(val content: StringVO) : ExternalTicketEvent()

    data class ShowFileEmptyExtension(val content: StringVO) : ExternalTicketEvent()

    /**
     * Carries no data, so a single object instance is enough.
     */
    object ClearMessage : ExternalTicketEvent()

    data class ShowGlobalLoading(val visible: Boolean) : ExternalTicketEvent()
}
