/*
 * Places attachment bubbles on the end side for the user's own messages. It exposes setter
 * functions for the two click callbacks and a viewObject entry point that renders the view
 * object's item.
 */
package com.meldalor.chat.ui.widget.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem
import java.io.File

class ChatUserAttachmentMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChatBaseAttachmentMessageWidget(context, attrs, defStyleAttr) {

    /**
     * Assigns the base listener property, and works whether it is called before or after
     * rendering.
     */
    fun onDownloadClickListener(callback: (file: ChatAttachmentMessageItem.NotLoaded) -> Unit) {
        onDownloadClickListener = callback
    }

    fun onOpenFileClickListener(callback: (file: File) -> Unit) {
        onOpenFileClickListener = callback
    }

    fun viewObject(viewObject: ChatUserAttachmentMessageVO) {
        renderAttachment(viewObject.item)
    }

    /**
     * END gravity puts user bubbles on the trailing edge.
     */
    override fun getMessageGravity(): Int = Gravity.END
}
