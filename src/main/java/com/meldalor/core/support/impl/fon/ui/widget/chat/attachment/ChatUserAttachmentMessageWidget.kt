/*
 * End-aligned attachment bubble for user messages. Its setters take nullable callbacks, so passing
 * null clears a listener, and it also exposes the error listener that retry overlays call.
 * viewObject passes the wrapped item to renderAttachment, which replaces whatever the widget
 * showed before.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem
import com.meldalor.core.support.api.ui.vo.attachment.ChatUserAttachmentMessageVO

import java.io.File

class ChatUserAttachmentMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChatBaseAttachmentMessageWidget(context, attrs, defStyleAttr) {

    override fun getMessageGravity(): Int = Gravity.END

    fun onDownloadClickListener(callback: ((ChatAttachmentMessageItem.NotLoaded) -> Unit)?) {
        onDownloadClickListener = callback
    }

    fun onOpenFileClickListener(callback: ((File) -> Unit)?) {
        onOpenFileClickListener = callback
    }

    fun onErrorClickListener(callback: ((ChatAttachmentMessageItem) -> Unit)?) {
        onErrorClickListener = callback
    }

    fun viewObject(viewObject: ChatUserAttachmentMessageVO) {
        renderAttachment(viewObject.item)
    }
}
