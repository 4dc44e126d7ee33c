/*
 * Start-aligned attachment bubble for operator messages. It adds builder-style setters for the
 * download and open-file listeners, and a viewObject entry that passes the wrapped item to
 * renderAttachment. There is no error setter here, so onErrorClickListener stays unset unless the
 * inherited property is assigned directly.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem
import com.meldalor.core.support.api.ui.vo.attachment.ChatOperatorAttachmentMessageVO

import java.io.File

class ChatOperatorAttachmentMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChatBaseAttachmentMessageWidget(context, attrs, defStyleAttr) {

    override fun getMessageGravity(): Int = Gravity.START

    fun onDownloadClickListener(callback: (ChatAttachmentMessageItem.NotLoaded) -> Unit) {
        onDownloadClickListener = callback
    }

    fun onOpenFileClickListener(callback: (File) -> Unit) {
        onOpenFileClickListener = callback
    }

    /**
     * Each call rebuilds the bubble from the item's current state.
     */
    fun viewObject(viewObject: ChatOperatorAttachmentMessageVO) {
        renderAttachment(viewObject.item)
    }
}
