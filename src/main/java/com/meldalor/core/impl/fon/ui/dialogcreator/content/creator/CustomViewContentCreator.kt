/*
 * Builds a dialog body from an inflated layout that holds an optional text line and a container
 * for an optional caller-supplied view. Title, buttons and listeners come from the inherited
 * config handling. Each createContentView call makes a new ContentView, and its init block fills
 * the text and places the custom view. The same customView instance is handed to every
 * ContentView, so it must not have a parent when a new one is built, because ViewGroup.addView
 * rejects a child that already has a parent.
 */
package com.meldalor.core.impl.fon.ui.dialogcreator.content.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentView

open class CustomViewContentCreator(
    private val content: IStringVO? = null,
    private val customView: View?,
    contentConfig: DialogContentConfig
) : ConfigurableContentCreator<CustomViewContentCreator.ContentView>(contentConfig) {

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView = ContentView(context, content, customView)

    /**
     * Declared inner so that contentBottomIndent can read the outer contentConfig. The view is
     * inflated with a null parent, so layout params come from the dialog that hosts it.
     */
    inner class ContentView(
        context: Context,
        content: IStringVO?,
        customView: View?
    ) : IDialogContentView {

        override val view: View =
            LayoutInflater.from(context).inflate(R.layout.v_process_dialog, null)

        // Despite the id title_tv, this TextView shows the content text, not the dialog title,
        // which comes from getTitle.
        private val rejectionDescriptionTv: TextView = view.requireViewById(R.id.title_tv)
        private val customViewContainer: ViewGroup = view.requireViewById(R.id.custom_view_container)

        override val contentBottomIndent: ISizeVO
            get() = contentConfig.bottomIndent

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true

        init {
            rejectionDescriptionTv.setTextOrMakeGone(content)
            // A null customView hides the container entirely, so the layout shows only the text
            // line, or nothing if content is also null.
            if (customView == null) {
                if (!customViewContainer.isGone) {
                    customViewContainer.visibility = View.GONE
                }
            } else {
                if (!customViewContainer.isVisible) {
                    customViewContainer.visibility = View.VISIBLE
                }
                customViewContainer.addView(customView)
            }
        }

        // A null value hides the TextView instead of showing empty text. Otherwise the value is
        // resolved against the view's own context before the view is shown.
        private fun TextView.setTextOrMakeGone(textValue: IStringVO?) {
            if (textValue == null) {
                if (!isGone) visibility = View.GONE
            } else {
                text = textValue.get(context)
                if (!isVisible) visibility = View.VISIBLE
            }
        }
    }

}
