/*
 * Places attachment bubbles on the start side for operator messages. It exposes setter functions
 * for the two click callbacks and a viewObject entry point that renders the view object's item.
 */
package com.meldalor.chat.ui.widget.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem
import java.io.File

class ChatOperatorAttachmentMessageWidget @JvmOverloads constructor(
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

    fun viewObject(viewObject: ChatOperatorAttachmentMessageVO) {
        renderAttachment(viewObject.item)
    }

    /**
     * START gravity puts operator bubbles on the leading edge.
     */
    override fun getMessageGravity(): Int = Gravity.START
}
