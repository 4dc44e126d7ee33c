/*
 * Builds the content of the dialog confirming a successful withdrawal. The title comes from a
 * string resource. The only button is a close button, which calls `onAcknowledged`. The content
 * view fills three captioned labels, for amount, facility name and target ID, from nullable
 * values, and hides each label whose value is null.
 */
package com.meldalor.payments.impl.fon.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solrerix.ui.core.common.ext.setGone
import com.solrerix.ui.core.common.ext.setVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.widget.CaptionedLabelWidget
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.payments.impl.fon.R

internal class WithdrawalSuccessfulCreator(
    private val amount: IStringVO?,
    private val ticketId: Long?,
    private val facilityName: IStringVO?,
    private val targetId: IStringVO?,
    private val onAcknowledged: () -> Unit
) : DialogContentHolder.BaseContentCreator<WithdrawalSuccessfulCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean) = IStringVO.Resource(R.string.withdrawal_success_confirm_btn)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) =
        ContentView(context, isTablet, amount, facilityName, targetId, onAcknowledged)

    override fun getButtons(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): List<View> {
        // The list always holds exactly this one close button. Its click handler is the same
        // `onAcknowledged` callback given to the creator.
        return listOfNotNull(
                createSecondaryButton(
                    context,
                    isTablet,
                    IStringVO.Resource(R.string.general_close),
                    null,
                    onClick = onAcknowledged
                )
        )
    }

    internal class ContentView(
        context: Context,
        isTablet: Boolean,
        amount: IStringVO?,
        facilityName: IStringVO?,
        targetId: IStringVO?,
        onAcknowledged: () -> Unit
    ) : DialogContentHolder.BaseContentView() {

        override val view: View = LayoutInflater
            .from(context)
            .inflate(R.layout.v_withdrawal_successful, null)

        init {
            // Scoping to the inflated view makes each `findViewById` look inside this dialog's
            // layout.
            with(view) {
                val amountLabel: CaptionedLabelWidget = findViewById(R.id.amount_label)
                val facilityNameLabel: CaptionedLabelWidget = findViewById(R.id.facility_name_label)
                val targetIdLabel: CaptionedLabelWidget = findViewById(R.id.target_id_label)

                amountLabel.showOrHide(amount)
                facilityNameLabel.showOrHide(facilityName)
                targetIdLabel.showOrHide(targetId)
            }
        }

        /**
         * A null value hides the whole label. Otherwise, the value is resolved to text with the
         * widget's own context and written into `contentTv` before the label is made visible.
         */
        private fun CaptionedLabelWidget.showOrHide(contentText: IStringVO?) {
            if (contentText == null) {
                setGone()
            } else {
                contentTv.text = contentText.get(context)
                setVisible()
            }
        }

    }

}
