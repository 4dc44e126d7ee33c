/*
 * Builds the dialog shown after a withdrawal succeeds, with a title, an inflated body of up to
 * three captioned labels and one close button. The dialog framework calls getTitle,
 * createContentView and getButtons, and the constructor values pass into ContentView, which fills
 * its labels once in its init block. onAcknowledged is passed as the close button's action.
 */
package com.meldalor.payments.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.CaptionedLabelWidget

class WithdrawalSuccessfulCreator(
    private val amount: StringVO?,
    private val ticketId: Long?,
    private val facilityName: StringVO?,
    private val targetId: StringVO?,
    private val onAcknowledged: () -> Unit
) : DialogContentHolder.BaseContentCreator<WithdrawalSuccessfulCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean) = StringVO.Resource(R.string.withdrawal_success_confirm_btn)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean)
            = ContentView(context, isTablet, amount, facilityName, targetId, onAcknowledged)

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean) = listOfNotNull(
        createSecondaryButton(context, isTablet, StringVO.Resource(R.string.general_close), null, onAcknowledged)
    )

    class ContentView(context: Context, isTablet: Boolean, amount: StringVO?, facilityName: StringVO?,
                      targetId: StringVO?, onAcknowledged: () -> Unit): DialogContentHolder.ContentView {

        // Inflating with a null parent means the layout's root parameters are not resolved against
        // any container, and the resulting view is what the dialog hosts.
        override val view = LayoutInflater.from(context).inflate(R.layout.v_withdrawal_successful, null)
        init {
            val amountLabel = view.findViewById<CaptionedLabelWidget>(R.id.amount_label)
            val facilityNameLabel = view.findViewById<CaptionedLabelWidget>(R.id.facility_name_label)
            val targetIdLabel = view.findViewById<CaptionedLabelWidget>(R.id.target_id_label)

            // Each nullable value decides its own label, so a null facility name drops that row
            // from the layout rather than leaving an empty caption.
            amountLabel.showOrHide(amount)
            facilityNameLabel.showOrHide(facilityName)
            targetIdLabel.showOrHide(targetId)
        }

        // Hides the label when there is no text, otherwise fills and shows it
        private fun CaptionedLabelWidget.showOrHide(contentText: StringVO?) {
            if (contentText == null) {
                // Visibility is written only when it differs from the wanted state.
                if (!isGone) visibility = View.GONE
            } else {
                // The StringVO is resolved with the widget's own context, so resource-backed
                // values become text here.
                contentTv.text = contentText.get(this.context)
                if (!isVisible) visibility = View.VISIBLE
            }
        }

    }

}
