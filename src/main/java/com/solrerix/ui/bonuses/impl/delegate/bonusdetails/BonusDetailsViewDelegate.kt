/*
 * Shows the bonus details dialog and swaps it for an error dialog, driven by the states that the
 * VM delegate emits. The init block connects bonusDetailsState to showBonusDetailsDialog, which
 * builds each dialog through the router. Click callbacks go back to the VM delegate. The `dialog`
 * field holds the most recently obtained dialog, and both the error branch and `dismiss` act on
 * it.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import androidx.lifecycle.LifecycleOwner

import com.solrerix.ui.bonuses.api.delegate.bonusdetails.BonusDetailsState
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsVMDelegate
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsViewDelegate
import com.solrerix.ui.core.mvvm.BaseViewDelegateV2
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.navigation.api.IRouter

class BonusDetailsViewDelegate(
    viewLifecycleOwner: LifecycleOwner,
    private val vmDelegate: IBonusDetailsVMDelegate,
    private val router: IRouter
) : BaseViewDelegateV2(viewLifecycleOwner), IBonusDetailsViewDelegate {

    /**
     * Only the latest dialog is kept, so `dismiss` and the error branch can reach only that one.
     */
    private var dialog: IDialog? = null

    init {
        // Connects bonusDetailsState to showBonusDetailsDialog, so each state it delivers goes
        // through that method.
        vmDelegate.bonusDetailsState.bindTo(::showBonusDetailsDialog)
    }

    override fun dismiss() {
        // Does nothing until a dialog has been obtained, because the field starts as null.
        dialog?.dismiss()
    }

    private fun showBonusDetailsDialog(state: BonusDetailsState) {
        if (state is BonusDetailsState.Data) {
            // Each Data state, including the loading state with its progress bar, obtains and
            // shows a new dialog and stores it in the field.
            router.obtainDialog(
                dialogCreator = BonusDetailsCreator(
                    items = state.items,
                    onOpenChatClickListener = vmDelegate::onOpenChatClicked,
                    onActivateButtonClickListener = vmDelegate::onActivateBonusClicked,
                    onFullRulesClickListener = vmDelegate::onFullRulesClicked
                )
            ).apply {
                dialog = this
                show()
                // Dismiss and cancel need no extra handling.
                setOnDismissListener {
                }
                setOnCancelListener {
                }
            }
        } else if (state is BonusDetailsState.Error) {
            // Closes the current dialog before the reference is overwritten, so only the error
            // dialog stays on screen; states other than Data and Error are ignored.
            dialog?.dismiss()
            dialog = router.obtainDialog(
                dialogCreator = SimpleMessageContentCreator(
                    message = state.description,
                    config = DialogContentConfig.Builder()
                        .apply {
                            // The error dialog shows the state's title and a plain dismiss button,
                            // with the description as its message.
                            setTitle(state.title)
                            addSimpleDismissButton()
                        }
                        .build()
                )
            )
            dialog?.show()
        }
    }
}
