/*
 * Builds the content of the dialog shown once a password change is done: there is no title, there
 * is a single close button, and there is an optional description text. The creator stores the
 * description and the dismiss callback. When the dialog asks for its body, the creator passes the
 * description to ContentView, which inflates the layout and sets up the text at construction.
 */
package com.meldalor.process.passwordchange.ui.dialogcreator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.utils.asHtml

class PasswordChangeCompleteCreator(
    private val description: String?,
    private val onDismiss: () -> Unit
) :
    DialogContentHolder.BaseContentCreator<PasswordChangeCompleteCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO? = null

    /**
     * The one secondary button carries the tag "proceed" and calls onDismiss when pressed.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return listOfNotNull(
            createSecondaryButton(
                context,
                isTablet,
                StringVO.Resource(R.string.general_close),
                "proceed",
                onDismiss
            )
        )
    }

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView {
        return ContentView(context, isTablet, description)
    }

    class ContentView(
        context: Context,
        isTablet: Boolean,
        description: String?
    ) :
        DialogContentHolder.BaseContentView() {

        private val contentRoot =
            LayoutInflater.from(context).inflate(R.layout.v_password_change_complete, null)
        /**
         * This works only because contentRoot is declared first: `view` reads contentRoot, and
         * Kotlin runs property initializers in declaration order.
         */
        private val descriptionTv = view.findViewById(R.id.description_tv) as TextView

        override val view: View
            get() = contentRoot

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true

        /**
         * The init block comes after both properties, so descriptionTv is already bound when
         * updateDescription runs.
         */
        init {
            updateDescription(description)
        }

        /**
         * A null or empty description hides the text view with GONE, and any other text shows it.
         * Visibility is changed only when it differs. A null description becomes "" before it goes
         * through asHtml.
         */
        private fun updateDescription(description: String?) {
            if (!description.isNullOrEmpty()) {
                if (!descriptionTv.isVisible) {
                    descriptionTv.visibility = View.VISIBLE
                }
            } else if (!descriptionTv.isGone) {
                descriptionTv.visibility = View.GONE
            }
            descriptionTv.text = description.orEmpty().asHtml()
        }
    }
}
