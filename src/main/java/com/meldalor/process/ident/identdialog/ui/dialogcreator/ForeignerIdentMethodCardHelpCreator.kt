/*
 * Builds the help dialog for the foreign-card identification method: a fixed title, a content view
 * inflated from a layout, and a set of buttons. The dialog framework calls the three overrides.
 * The primary button passes the dialog to onGoToClubs. An optional notice text given at
 * construction is shown or hidden by the content view.
 */
package com.meldalor.process.ident.identdialog.ui.dialogcreator

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.treatTextAsHtml
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO

class ForeignerIdentMethodCardHelpCreator(private val onGoToClubs: (IDialog) -> Unit, private val notifText: String? = null) : DialogContentHolder.BaseContentCreator<ForeignerIdentMethodCardHelpCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO? {
        return StringVO.Resource(R.string.ident_foreigner_card_help_title)
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, notifText)
    }

    /**
     * listOfNotNull drops any factory result that is null, so the list holds one or two buttons.
     * The close button dismisses the dialog itself instead of delegating to a callback.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return listOfNotNull(
            createPrimaryButton(
                context,
                isTablet,
                StringVO.Resource(R.string.section_addresses),
                onClick = { onGoToClubs(dialog) }
            ),
            createDismissButtonForTablet(
                context,
                StringVO.Resource(R.string.general_close),
                isTablet,
                onClick = { dialog.dismiss() }
            )
        )
    }


    /**
     * Inflates the card layout and sets up its two text views once, in init.
     */
    class ContentView(context: Context, notifText: String?) : DialogContentHolder.BaseContentView() {

        /**
         * Must stay declared before the views below. The view getter returns contentRoot, and
         * calling findViewById on a still-null root would throw during construction.
         */
        private val contentRoot: View = LayoutInflater
            .from(context)
            .inflate(R.layout.v_foreigner_ident_method_card, null)
        private val contentTv: TextView = view.findViewById(R.id.dialog_tv)
        private val notifTv: TextView = view.findViewById(R.id.notif_tv)

        override val view: View
            get() = contentRoot

        init {
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            contentTv.treatTextAsHtml()
            // A null notifText hides the notice view. Any other value, including an empty string,
            // is set as its text and the view is made visible.
            if (notifText == null) {
                if (!notifTv.isGone()) {
                    notifTv.visibility = View.GONE
                }
            } else {
                notifTv.text = notifText
                if (!notifTv.isVisible()) {
                    notifTv.visibility = View.VISIBLE
                }
            }
        }

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }

    }

}
