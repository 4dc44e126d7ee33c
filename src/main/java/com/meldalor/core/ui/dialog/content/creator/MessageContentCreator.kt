/*
 * Shows one message TextView inside a dialog. Subclasses supply the message and say whether it is
 * rendered as HTML with clickable links. The message and flag are read each time createContentView
 * runs, so each new ContentView uses their current values. A null message hides the TextView.
 */
package com.meldalor.core.ui.dialog.content.creator

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO

abstract class MessageContentCreator(
    contentConfig: DialogContentConfig
) : ConfigurableContentCreator<MessageContentCreator.ContentView>(contentConfig) {

    /**
     * Read once per createContentView call. If it is null, the content shows no message.
     */
    abstract val message: StringVO?
    open val supportsHtmlInMessage: Boolean = false

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView = ContentView(context, message, supportsHtmlInMessage)

    inner class ContentView(
        context: Context,
        message: StringVO?,
        enableHtmlInMessage: Boolean
    ) : DialogContentHolder.ContentView {

        override val view: View = LayoutInflater.from(context).inflate(R.layout.vh_message_dialog, null)

        private val messageTv: TextView = view.requireViewById(R.id.message_tv)

        override val contentBottomIndent: SizeVO
            get() = contentConfig.bottomIndent

        init {
            if (message == null) {
                if (!messageTv.isGone) messageTv.visibility = View.GONE
            } else {
                // The text is resolved once here, so later changes to message reach only content
                // views built afterwards.
                val messageStr = message.get(context)
                if (enableHtmlInMessage) {
                    // LinkMovementMethod is what makes links in the HTML text respond to taps.
                    // Plain text skips it.
                    messageTv.movementMethod = LinkMovementMethod.getInstance()
                    messageTv.setHtmlText(messageStr)
                } else {
                    messageTv.text = messageStr
                }
                if (!messageTv.isVisible) messageTv.visibility = View.VISIBLE
            }
        }

        // Returns true whatever the isTablet value.
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true
    }
}
