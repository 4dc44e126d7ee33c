/*
 * Base for dialogs whose body is a single message TextView. Subclasses provide the message and
 * decide whether it is parsed as HTML. createContentView reads both values once per call and hands
 * them to a new ContentView, which inflates the layout and fills it in its init block. A null
 * message hides the TextView, leaving only the config-driven title and buttons.
 */
package com.meldalor.core.impl.fon.ui.dialogcreator.content.creator

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentView

abstract class MessageContentCreator(
    contentConfig: DialogContentConfig
) : ConfigurableContentCreator<MessageContentCreator.ContentView>(contentConfig) {

    /**
     * Read once each time a content view is created, so a getter that builds a new value reflects
     * any state it depends on at that moment.
     */
    abstract val message: ICharSequenceVO?

    open val supportsHtmlInMessage: Boolean = false

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView = ContentView(context, message, supportsHtmlInMessage)

    inner class ContentView(
        context: Context,
        message: ICharSequenceVO?,
        enableHtmlInMessage: Boolean
    ) : IDialogContentView {

        override val view: View =
            LayoutInflater.from(context).inflate(R.layout.vh_message_dialog, null)

        private val messageTv: TextView = view.requireViewById(R.id.message_tv)

        // Visibility is written only when it differs from the target, for both the null and
        // non-null message cases.
        init {
            if (message == null) {
                if (!messageTv.isGone) messageTv.visibility = View.GONE
            } else {
                val msg = message.get(context)
                // Set in both the HTML and plain-text branches, so links or clickable spans inside
                // msg respond to taps.
                messageTv.movementMethod = LinkMovementMethod.getInstance()

                if (enableHtmlInMessage) {
                    // toString drops any spans in msg, so in HTML mode only the markup in the
                    // plain text affects formatting.
                    messageTv.setHtmlText(msg.toString())
                } else {
                    messageTv.text = msg
                }

                if (!messageTv.isVisible) messageTv.visibility = View.VISIBLE
            }
        }

        override val contentBottomIndent: ISizeVO
            get() = contentConfig.bottomIndent

        // Returns true regardless of isTablet.
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true
    }

}
