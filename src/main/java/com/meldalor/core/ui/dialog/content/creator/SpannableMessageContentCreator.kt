/*
 * Builds dialog content that shows one CharSequence message, such as text carrying spans, in a
 * TextView from the message dialog layout. The creator keeps the message and hands it to each
 * ContentView it creates. The bottom indent comes from the content config.
 */
package com.meldalor.core.ui.dialog.content.creator

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.vo.SizeVO

class SpannableMessageContentCreator(
    private val message: CharSequence,
    contentConfig: DialogContentConfig
) : ConfigurableContentCreator<SpannableMessageContentCreator.ContentView>(contentConfig) {

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, message)
    }

    inner class ContentView(context: Context, message: CharSequence) : DialogContentHolder.ContentView {

        /**
         * Inflated without a parent, so the container that later receives this view supplies its
         * layout params.
         */
        override val view: View = LayoutInflater.from(context).inflate(R.layout.vh_message_dialog, null)
        private val messageTv: TextView = view.requireViewById(R.id.message_tv)

        init {
            // LinkMovementMethod lets clickable spans in the message react to taps. Without it,
            // link spans still render but do nothing when tapped.
            messageTv.movementMethod = LinkMovementMethod.getInstance()
            messageTv.text = message
        }

        override val contentBottomIndent: SizeVO
            get() = contentConfig.bottomIndent

        /**
         * Returns true whatever isTablet is, asking the parent to drop its horizontal padding.
         */
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }
    }

}
