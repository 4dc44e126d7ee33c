/*
 * Dialog callback that, when invoked, takes the option picked in a single-select dialog content
 * and hands it to the fragment's view model as the new bet sell change option.
 */
package com.meldalor.betting.impl.ui.view

import com.meldalor.betting.impl.ui.viewmodel.IBetSettingsDialogViewModel
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SingleSelectContentCreator
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.dialog.android.api.IDialog
import kotlin.jvm.internal.Ref

private class BetSellSettingsDialogAction(
    private val creator: Ref.ObjectRef<SingleSelectContentCreator<BetSellChangeOption>>,
    private val fragment: BetSettingsDialogFragment
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        // The creator is read from its holder only at invoke time, so it may be assigned after
        // this action is built; an empty holder or no selection does nothing.
        creator.element?.selectedPayload?.let {
            (fragment.viewModel as IBetSettingsDialogViewModel).setNewBetSellChangeOption(it)
        }
    }
}
