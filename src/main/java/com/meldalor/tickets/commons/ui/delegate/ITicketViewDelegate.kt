/*
 * Declares the view-side callbacks of a ticket chat screen that match the streams and events of
 * ITicketVMDelegate. observe attaches them to a lifecycle owner.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.LifecycleOwner
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.tickets.commons.ui.vo.TicketChatNewMessageStateVO
import com.meldalor.tickets.commons.ui.vo.TicketContentVO
import com.meldalor.tickets.commons.ui.vo.TicketToolbarStateVO

interface ITicketViewDelegate {

    fun observe(lifecycleOwner: LifecycleOwner)

    fun onContentUpdated(content: TicketContentVO)

    fun onTicketUpdated()

    fun onTicketClosed()

    /**
     * Accepts null, which matches the Optional toolbar stream of the view model.
     */
    fun onToolbarStateUpdated(state: TicketToolbarStateVO?)

    fun onMessageInputStateUpdated(state: TicketChatNewMessageStateVO)

    fun onMessageInputTextOverride(text: String?)

    fun onError(errorData: IErrorData)

    fun onMessageSent()

    fun onAttachmentsStateUpdated(state: ChatAttachmentsState)
}
