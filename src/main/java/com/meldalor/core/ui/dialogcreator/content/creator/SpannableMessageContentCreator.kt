/*
 * Builds dialog content that shows one message, which may carry spans, in a text view. The creator
 * holds the message and hands it to each ContentView it builds. The view inflates its layout,
 * looks up the text view, turns on link handling and sets the text. It takes its bottom indent
 * from the inherited content config.
 */
package com.meldalor.core.ui.dialogcreator.content.creator

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.android.R
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.ConfigurableContentCreator
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentView

class SpannableMessageContentCreator(
    private val message: CharSequence,
    contentConfig: DialogContentConfig
) : ConfigurableContentCreator<SpannableMessageContentCreator.ContentView>(contentConfig) {

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, message)
    }

    inner class ContentView(
        context: Context,
        message: CharSequence
    ) : IDialogContentView {

        /**
         * Inflated with no parent, so the dialog that hosts view attaches it and supplies the
         * layout params.
         */
        override val view: View = LayoutInflater.from(context).inflate(R.layout.vh_message_dialog, null)
        private val messageTv: TextView

        override val contentBottomIndent: ISizeVO get() = contentConfig.bottomIndent

        /**
         * Returns true for phones and tablets alike.
         */
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true

        init {
            messageTv = view.requireViewById(R.id.message_tv)
            // LinkMovementMethod makes ClickableSpan ranges in the message respond to taps;
            // without it, links would show but do nothing.
            messageTv.movementMethod = LinkMovementMethod.getInstance()
            messageTv.text = message
        }
    }
}
