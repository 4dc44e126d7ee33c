/*
 * Builds the confirmation step of a self-exclusion flow: a titled dialog whose body describes the
 * chosen period and any money left on the account, plus confirm and cancel buttons. The creator
 * passes its period, balance and formatter into ContentView, which inflates its layout only when
 * view is first read and fills both text fields before returning it. The confirm button passes its
 * click straight to onProceed, and the cancel button dismisses the dialog through the IDialog it
 * receives.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solrerix.core.common.ext.isZero
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.responsiblegaming.commons.domain.SelfExclusionPeriod
import com.meldalor.responsiblegaming.commons.fon.R

internal class SelfExclusionDialogCreator(
    private val selfExclusionPeriod: SelfExclusionPeriod,
    private val balance: Balance,
    private val currencyFormatter: ICurrencyFormatter,
    private val onProceed: () -> Unit
) : DialogContentHolder.BaseContentCreator<SelfExclusionDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): IStringVO {
        return IStringVO.Resource(R.string.self_exclusion_confirm)
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, selfExclusionPeriod, balance, currencyFormatter)
    }

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // The confirm action is the secondary button and cancel the primary one, so the visual
        // emphasis falls on backing out.
        return listOfNotNull(
            createSecondaryButton(
                context,
                isTablet = isTablet,
                title = IStringVO.Resource(R.string.self_exclusion_action_confirm),
                onClick = onProceed
            ),
            createPrimaryButton(
                context,
                isTablet = isTablet,
                title = IStringVO.Resource(R.string.general_cancel),
                onClick = { dialog.dismiss() }
            )
        )
    }

    internal class ContentView(
        private val context: Context,
        private val selfExclusionPeriod: SelfExclusionPeriod,
        private val balance: Balance,
        private val currencyFormatter: ICurrencyFormatter
    ) : DialogContentHolder.BaseContentView() {

        /**
         * Both fields are assigned only inside the lazy view initializer, so reading them before
         * view has been accessed throws UninitializedPropertyAccessException.
         */
        private lateinit var remainsDescription: TextView
        private lateinit var description: TextView

        /**
         * Returns true whether or not the device is a tablet.
         */
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }

        /**
         * The findViewById calls must come before the two setup calls, because the setup methods
         * read the lateinit fields.
         */
        override val view: View by lazy {
            val contentView = LayoutInflater.from(context).inflate(R.layout.vh_self_exclusion_dialog, null)
            remainsDescription = contentView.findViewById(R.id.remains_description)
            description = contentView.findViewById(R.id.description)
            setupRemainsDescription()
            setupDescription()
            contentView
        }

        /**
         * The smart casts work because balance is a private val. For Available, the balance line
         * is shown only for a nonzero amount: a zero balance hides it, although its text is still
         * set. Unavailable hides it. Any other Balance subtype leaves the view as the layout
         * inflated it.
         */
        private fun setupRemainsDescription() {
            if (balance is Balance.Available) {
                remainsDescription.run {
                    isVisible = !balance.monetary.value.isZero()
                    text = context.getString(
                        R.string.self_exclusion_confirmation_balance_left,
                        currencyFormatter.balanceFormat(balance.monetary)
                    )
                }
            } else if (balance is Balance.Unavailable) {
                remainsDescription.isGone = true
            }
        }

        private fun setupDescription() {
            // INFINITELY gets the permanent wording with no argument. Every other period gets the
            // temporary wording, filled with the period's description looked up through the text
            // view's context.
            description.text = if (selfExclusionPeriod == SelfExclusionPeriod.INFINITELY) {
                description.context.getString(R.string.self_exclusion_confirmation_content_permanent)
            } else {
                description.context.getString(
                    R.string.self_exclusion_confirmation_content_temporary,
                    selfExclusionPeriod.description[description.context]
                )
            }
        }
    }
}
