/*
 * Dialog callback for the period picker that reads the chosen self-exclusion period, stores it in
 * the fragment's view model, then opens the follow-up self-exclusion dialog.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.view

import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SingleSelectContentCreator
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.responsiblegaming.commons.domain.SelfExclusionPeriod
import com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel.IResponsibleGamingViewModel
import kotlin.jvm.internal.Ref

internal class ResponsibleGamingFragmentShowSelfExclusionPeriodDialog11(
    private val creator: Ref.ObjectRef<SingleSelectContentCreator<SelfExclusionPeriod>?>,
    private val fragment: ResponsibleGamingFragment
) : (IDialog) -> Unit {

    override fun invoke(it: IDialog) {
        // If the shared reference holds no creator or nothing is selected, it returns early, so
        // neither the view model nor the shown dialog changes.
        val selfExclusionPeriod = creator.element?.selectedPayload ?: return
        (fragment.viewModel as IResponsibleGamingViewModel).setSelfExclusionPeriod(selfExclusionPeriod)
        val dialog = fragment.router.obtainDialog(fragment.buildSelfExclusionDialogCreator())
        dialog.show()
        // Stored on the fragment so it tracks the dialog now on screen.
        fragment.dialog = dialog
    }
}
