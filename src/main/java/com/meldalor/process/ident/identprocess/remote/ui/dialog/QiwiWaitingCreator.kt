/*
 * Supplies the title, body and buttons for a dialog built by DialogContentHolder. The body
 * inflates a layout whose text view renders HTML and lets links be tapped. A single close button
 * forwards the dialog to the onAcknowledged callback. The dialog host calls getTitle,
 * createContentView and getButtons to assemble the dialog.
 */
package com.meldalor.process.ident.identprocess.remote.ui.dialog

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

/**
 * By default the callback only dismisses the dialog. Callers can replace it to run their own
 * handling on close.
 */
class QiwiWaitingCreator(
    private val onAcknowledged: (IDialog) -> Unit = {
        it.dismiss()
    }
) : DialogContentHolder.BaseContentCreator<QiwiWaitingCreator.ContentView>() {

    class ContentView(
        context: Context
    ) : DialogContentHolder.ContentView {
        private val contentTv: TextView

        override val view: View = LayoutInflater
            .from(context)
            .inflate(R.layout.v_qiwi_ident_waiting, null)

        init {
            contentTv = view.findViewById<TextView>(R.id.qiwi_content_tv).apply {
                // Without LinkMovementMethod, links in the HTML text would show but would not
                // react to taps.
                movementMethod = LinkMovementMethod.getInstance()
                treatTextAsHtml()
            }
        }
    }

    override fun getTitle(isTablet: Boolean): StringVO = StringVO.Resource(R.string.remote_ident_complete_title)

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ) = ContentView(context)

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // listOfNotNull drops a null result from createPrimaryButton, so the list holds zero or
        // one view.
        return listOfNotNull(
            createPrimaryButton(
                context = context,
                isTablet = isTablet,
                title = StringVO.Resource(R.string.general_close),
                onClick = { onAcknowledged(dialog) }
            )
        )
    }
}
