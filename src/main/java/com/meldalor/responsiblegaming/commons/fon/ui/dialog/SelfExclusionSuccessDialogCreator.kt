/*
 * Builds the dialog shown after self-exclusion succeeds, reusing the confirmation layout
 * vh_self_exclusion_dialog with different text. Its remains_description view shows the period, and
 * its description view shows the expiration date. The creator passes the period and the nullable
 * date to ContentView, which fills both views when view is first read. The single close button
 * dismisses the dialog and then calls onProceed, so the caller's follow-up runs after the dismiss
 * call.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.responsiblegaming.commons.domain.SelfExclusionPeriod
import com.meldalor.responsiblegaming.commons.fon.R

internal class SelfExclusionSuccessDialogCreator(
    private val selfExclusionPeriod: SelfExclusionPeriod,
    private val expirationDate: String?,
    private val onProceed: () -> Unit
) : DialogContentHolder.BaseContentCreator<SelfExclusionSuccessDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): IStringVO {
        return IStringVO.Resource(R.string.general_success)
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, selfExclusionPeriod, expirationDate)
    }

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return listOfNotNull(
            createSecondaryButton(
                context,
                isTablet = isTablet,
                title = IStringVO.Resource(R.string.general_close),
                onClick = {
                    dialog.dismiss()
                    onProceed()
                }
            )
        )
    }

    /**
     * Holds the period and date only so that the lazy view initializer can render them.
     */
    internal class ContentView(
        private val context: Context,
        private val selfExclusionPeriod: SelfExclusionPeriod,
        private val expirationDate: String?
    ) : DialogContentHolder.BaseContentView() {

        /**
         * The names follow this dialog's meaning rather than the layout ids: periodTv is
         * remains_description and expirationDateTv is description.
         */
        private lateinit var periodTv: TextView
        private lateinit var expirationDateTv: TextView

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }

        override val view: View by lazy {
            // The lateinit fields are assigned before setupDescription runs, because that method
            // writes to both of them.
            val contentView = LayoutInflater.from(context).inflate(R.layout.vh_self_exclusion_dialog, null)
            periodTv = contentView.findViewById(R.id.remains_description)
            expirationDateTv = contentView.findViewById(R.id.description)
            setupDescription(selfExclusionPeriod, expirationDate)
            contentView
        }

        /**
         * The period line is always filled. The expiration line depends on two inputs: a null date
         * hides it, a non-null date with INFINITELY uses the infinite wording, and any other
         * period uses the plain wording. Both wordings embed the same date string.
         */
        private fun setupDescription(selfExclusionPeriod: SelfExclusionPeriod, expirationDate: String?) {
            periodTv.text = context.getString(
                R.string.self_exclusion_success_info_period,
                selfExclusionPeriod.description[context]
            )
            if (expirationDate == null) {
                expirationDateTv.isGone = true
            } else {
                // Visibility is set explicitly in this branch, so the line shows whatever state
                // the inflated layout gave it.
                expirationDateTv.isVisible = true
                // The formatted string goes through setHtmlText rather than plain text assignment.
                expirationDateTv.setHtmlText(
                    if (selfExclusionPeriod == SelfExclusionPeriod.INFINITELY) {
                        context.getString(R.string.self_exclusion_success_info_expiration_date_infinite, expirationDate)
                    } else {
                        context.getString(R.string.self_exclusion_success_info_expiration_date, expirationDate)
                    }
                )
            }
        }
    }
}
