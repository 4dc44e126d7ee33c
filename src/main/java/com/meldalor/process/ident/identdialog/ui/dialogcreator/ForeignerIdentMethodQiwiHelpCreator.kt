/*
 * Builds the help dialog for the Qiwi identification method: a fixed title, a content view with
 * link-enabled text, and a set of buttons. Both button actions are plain callbacks supplied at
 * construction, and neither receives the dialog. Navigating away or closing is therefore handled
 * entirely by the caller's lambdas.
 */
package com.meldalor.process.ident.identdialog.ui.dialogcreator

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.treatTextAsHtml
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO

class ForeignerIdentMethodQiwiHelpCreator(
    private val onGoToDetails: () -> Unit,
    private val onDismiss: () -> Unit,
) : DialogContentHolder.BaseContentCreator<ForeignerIdentMethodQiwiHelpCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO? {
        return StringVO.Resource(R.string.ident_foreigner_qiwi_help_title)
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context)
    }

    /**
     * listOfNotNull drops any factory result that is null. Unlike the card dialog, neither click
     * here calls dialog.dismiss() directly.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return listOfNotNull(
            createPrimaryButton(
                context,
                isTablet,
                StringVO.Resource(R.string.more_details),
                onClick = onGoToDetails
            ),
            createDismissButtonForTablet(
                context,
                StringVO.Resource(R.string.general_close),
                isTablet,
                onClick = onDismiss
            )
        )
    }


    class ContentView(context: Context) : DialogContentHolder.BaseContentView() {

        /**
         * Inflated without a parent. It must stay declared before contentTv, whose lookup goes
         * through the view getter.
         */
        private val contentRoot = LayoutInflater.from(context).inflate(R.layout.v_foreigner_ident_method_qiwi, null)
        private val contentTv: TextView = view.findViewById(R.id.dialog_tv)

        override val view: View
            get() = contentRoot

        init {
            // Lets links in the text respond to taps.
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            contentTv.treatTextAsHtml()
        }

    }

}
