/*
 * Builds the dialog content shown once passport data completion is finished. It supplies a fixed
 * title, a content view and a single close button. The content view shows the reached
 * identification level in a status widget and an optional HTML description. The close button hands
 * the dialog to the onDismiss callback, and that callback decides how the dialog is closed.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.dialogcreator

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
import com.meldalor.core.vo.StringVO
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentLevelDescription
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.restriction.ui.widget.IdentStatusWidget
import com.meldalor.utils.asHtml

import org.jetbrains.anko.dip

class PassportDataCompletionCompleteCreator(
    private val identLevelLimitationsState: IdentLevelLimitationsState.IdentComplete,
    private val description: String?,
    private val onDismiss: (IDialog) -> Unit
): DialogContentHolder.BaseContentCreator<PassportDataCompletionCompleteCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO? {
        return StringVO.Resource(R.string.passport_data_completion_complete_title)
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        // Only the level description is passed on from the complete state; the rest of the state
        // is not used by the view.
        return ContentView(context, isTablet, identLevelLimitationsState.level, description)
    }

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // The button is named "proceed" but is labelled close, and pressing it runs onDismiss with
        // this dialog.
        return listOfNotNull(
            createSecondaryButton(context, isTablet, StringVO.Resource(R.string.general_close), "proceed", { onDismiss.invoke(dialog) })
        )
    }

    /**
     * Inflates and fills the dialog body once, in init. The constructor arguments are not stored,
     * so nothing is refreshed later.
     */
    class ContentView(
        context: Context,
        isTablet: Boolean,
        identLevelDescription: IdentLevelDescription?,
        description: String?
    ): DialogContentHolder.BaseContentView() {

        override val view: View
        private val identStatusWidget: IdentStatusWidget
        private val descriptionTv: TextView
        private var identLevel: IdentLevel = IdentLevel.None

        init {
            view = LayoutInflater.from(context).inflate(R.layout.v_passport_data_completion_complete, null)

            identStatusWidget = view.findViewById(R.id.ident_status_widget)
            descriptionTv = view.findViewById(R.id.description_tv)

            // On tablets the status widget gets a 4dp top margin, converted to pixels for the
            // widget's own display density.
            if (isTablet) {
                val lp = identStatusWidget.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = identStatusWidget.context.dip(4)
                identStatusWidget.layoutParams = lp
            }

            updateLevel(identLevelDescription)
            updateDescription(description)
        }

        private fun updateLevel(identLevelDescription: IdentLevelDescription?) {
            // A null description leaves the widget untouched and identLevel stays at None.
            identLevelDescription?.run {
                identLevel = level

                identStatusWidget.acceptDescription(this)
            }
        }

        private fun updateDescription(description: String?) {
            // Null and empty descriptions both hide the text view. The visibility is set only when
            // it would change.
            if (description.isNullOrEmpty()) {
                if (!descriptionTv.isGone) {
                    descriptionTv.visibility = View.GONE
                }
            } else {
                if (!descriptionTv.isVisible) {
                    descriptionTv.visibility = View.VISIBLE
                }
            }

            // The text is set in both branches. Null becomes an empty string before HTML
            // conversion, so a hidden view holds empty text.
            descriptionTv.text = description.orEmpty().asHtml()
        }

        /**
         * Returning true asks the parent dialog container to drop its horizontal padding around
         * this view.
         */
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }
    }
}
