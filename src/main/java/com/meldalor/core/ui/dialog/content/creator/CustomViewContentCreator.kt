/*
 * Builds dialog content from an inflated layout that holds an optional description text and an
 * optional caller-supplied view. The title, buttons and bottom indent come from the shared config.
 * Any piece passed as null is set to GONE so the layout closes around what is given. Visibility is
 * written only when it differs from the current state.
 */
package com.meldalor.core.ui.dialog.content.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO

open class CustomViewContentCreator(
    private val content: StringVO?,
    private val customView: View?,
    contentConfig: DialogContentConfig
) : ConfigurableContentCreator<CustomViewContentCreator.ContentView>(contentConfig) {

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView = ContentView(context, content, customView)

    inner class ContentView(
        context: Context,
        content: StringVO?,
        customView: View?
    ) : DialogContentHolder.ContentView {

        // The layout is inflated with a null parent, so it is not attached here and its root
        // layout params are not resolved against a parent.
        override val view: View = LayoutInflater.from(context).inflate(R.layout.v_process_dialog, null)

        private val rejectionDescriptionTv: TextView = view.requireViewById(R.id.description_tv)
        private val customViewContainer: ViewGroup = view.requireViewById(R.id.custom_view_container)

        // This is a getter, so it reads the config's current bottomIndent on each access instead
        // of storing it.
        override val contentBottomIndent: SizeVO
            get() = contentConfig.bottomIndent

        init {
            setTextOrMakeGone(rejectionDescriptionTv, content)
            // With no custom view, the container is hidden so it takes no space under the
            // description.
            if (customView == null) {
                if (!customViewContainer.isGone) customViewContainer.visibility = View.GONE
            } else {
                if (!customViewContainer.isVisible) customViewContainer.visibility = View.VISIBLE
                // An Android View can have only one parent, so the supplied view must not already
                // be attached. Building a second ContentView with the same view would throw.
                customViewContainer.addView(customView)
            }
        }

        // Returns true for both phones and tablets.
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true

        private fun setTextOrMakeGone(textView: TextView, textValue: StringVO?) {
            if (textValue == null) {
                if (!textView.isGone) textView.visibility = View.GONE
            } else {
                // The StringVO is resolved with the TextView's own context, then the view is
                // shown.
                textView.text = textValue.get(textView.context)
                if (!textView.isVisible) textView.visibility = View.VISIBLE
            }
        }
    }
}
