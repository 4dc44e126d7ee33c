/*
 * Builds the content of a self-exclusion confirmation dialog for the dialog holder's base creator:
 * a title, a content view and two buttons. The content view inflates a layout with a
 * remaining-balance line, hidden when the balance is zero, and a description that differs for an
 * unlimited and a limited period. Cancel dismisses the dialog. Confirm only calls onProceed, so it
 * is up to the caller to close the dialog.
 */
package com.meldalor.responsiblegaming.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.domain.Balance
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.responsiblegaming.domain.SelfExclusionPeriod
import com.solrerix.core.common.ext.isZero

internal class SelfExclusionDialogCreator(
    private val selfExclusionPeriod: SelfExclusionPeriod,
    private val balance: Balance,
    private val onProceed: () -> Unit
) : DialogContentHolder.BaseContentCreator<SelfExclusionDialogCreator.ContentView>() {
   override fun getTitle(isTablet: Boolean): StringVO = StringVO.Resource(
        R.string.self_exclusion_confirm)

   override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ) = ContentView(context, selfExclusionPeriod, balance)

   /**
    * listOfNotNull drops either button if its factory returns null; the secondary (cancel) button
    * comes before the primary one.
    */
   override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> = listOfNotNull(
        createSecondaryButton(
            context = context,
            isTablet = isTablet,
            title = StringVO.Resource(R.string.general_cancel),
            onClick = { dialog.dismiss() }
        ),
        createPrimaryButton(
            context = context,
            isTablet = isTablet,
            title = StringVO.Resource(R.string.action_verificate),
            onClick = onProceed
        )
    )

    internal class ContentView(
        private val context: Context,
        private val selfExclusionPeriod: SelfExclusionPeriod,
        private val balance: Balance
    ) : DialogContentHolder.ContentView {

        private lateinit var remainsDescription: TextView
        private lateinit var description: TextView

        // Each read inflates a new layout and sets the lateinit fields before the setup methods
        // run; calling those methods before the first read would throw because the fields would
        // still be unset.
        override val view: View get() {
            return LayoutInflater.from(context).inflate(
                R.layout.vh_self_exclusion_dialog,
                null
            ).apply {
                remainsDescription = findViewById(R.id.remains_description)
                description = findViewById(R.id.description)

                setupRemainsDescription()
                setupDescription()
            }
        }

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true

        private fun setupRemainsDescription() {
            val view = remainsDescription

            // A zero monetary value hides the line, for example 0 gives GONE and 12.50 gives
            // VISIBLE; visibility is set only when it differs from the current state.
            if (!balance.monetary.value.isZero()) {
                if (!view.isVisible()) {
                    view.visibility = View.VISIBLE
                }
            } else {
                if (!view.isGone()) {
                    view.visibility = View.GONE
                }
            }

            // The text is set even when the line is hidden; the format arguments are the amount
            // first, then the currency symbol.
            remainsDescription.text = remainsDescription.context.getString(
                R.string.self_exclusion_confirmation_balance_left,
                balance.monetary.value,
                balance.currency.symbol
            )
        }

        private fun setupDescription() {
            // INFINITELY gets the permanent text with no argument; any other period fills the
            // temporary text with its own description, resolved against the view's context.
            if (selfExclusionPeriod == SelfExclusionPeriod.INFINITELY) {
                description.text = description.context.getString(
                    R.string.self_exclusion_confirmation_content_permanent
                )
            } else {
                description.text = description.context.getString(
                    R.string.self_exclusion_confirmation_content_temporary,
                    selfExclusionPeriod.description.get(description.context)
                )
            }
        }
    }
}
