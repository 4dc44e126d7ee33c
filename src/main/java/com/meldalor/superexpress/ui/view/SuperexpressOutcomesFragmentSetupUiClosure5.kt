/*
 * Observer that, on each emitted Unit, replaces the fragment's dialog with a prompt built by the
 * router from fixed string resources and shows it; the prompt's action switches the fragment to
 * betting mode.
 */
package com.meldalor.superexpress.ui.view

import androidx.lifecycle.Observer
import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.superexpress.ui.dialogcreator.SuperexpressHistoryCreator

internal class SuperexpressOutcomesFragmentSetupUiClosure5(
    private val fragment: SuperexpressOutcomesFragment
) : Observer<Unit> {

    override fun onChanged(t: Unit?) {
        // Closing the old dialog first keeps it from staying on screen once its reference is
        // overwritten below.
        fragment.dialog?.dismiss()

            fragment.dialog = fragment.router.obtainDialog(SuperexpressHistoryCreator(
            title = StringVO.Resource(R.string.superexpress_autobet_bet_suggestion_title),
            content = StringVO.Resource(R.string.superexpress_autobet_bet_suggestion),
            buttonText = StringVO.Resource(R.string.action_place_bet),
            onAction = { fragment.changeModeToBetting() }))
            fragment.dialog?.show()

    }
}
