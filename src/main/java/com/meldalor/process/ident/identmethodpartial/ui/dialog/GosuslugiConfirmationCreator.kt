/*
 * Supplies the title, body and accept button for a dialog assembled by DialogContentHolder. The
 * body inflates a layout and turns a string resource into tappable text via
 * TextWithTypeLinksHelper, which receives actionCallback for link taps. The accept button runs
 * onAcknowledged. Both callbacks are fixed when the creator is built.
 */
package com.meldalor.process.ident.identmethodpartial.ui.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.helper.TextWithTypeLinksHelper

internal class GosuslugiConfirmationCreator(
    private val onAcknowledged: () -> Unit,
    private val actionCallback: (String) -> Unit
) : DialogContentHolder.BaseContentCreator<GosuslugiConfirmationCreator.ContentView>() {
    override fun getTitle(isTablet: Boolean): StringVO = StringVO.Resource(R.string.ident_gosuslugi_confirmation_title)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) = ContentView(context, actionCallback)

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> =
        listOfNotNull(
            createPrimaryButton(context, isTablet, StringVO.Resource(R.string.general_accepted), onClick = onAcknowledged)
        )

    class ContentView(context: Context, actionCallback: (String) -> Unit): DialogContentHolder.ContentView {
        // Inflating with a null parent means the root's layout params are not applied here; the
        // dialog holder places the view later.
        override val view: View = LayoutInflater.from(context).inflate(R.layout.v_gosuslugi_confirmation, null)

        private val legalNoticeTv = view.findViewById<TextView>(R.id.legal_notice_tv).apply {
            // Without LinkMovementMethod, link spans would show but taps on them would not be
            // handled.
            movementMethod = LinkMovementMethod.getInstance()
            text = TextWithTypeLinksHelper.parse(context.getString(R.string.user_agreement_default_ident), actionCallback)
        }

        // Only delegates to the default binding; the link text is already set in the initializer
        // above.
        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            super.bindWith(titleTv, buttonsContainer, contentContainer)
        }
    }
}
