/*
 * Click handler for the timeout row. It fetches the stored timeout through the view model and
 * opens the dialog preselected with that value. If the fetch fails, no dialog opens.
 */
package com.meldalor.ui.view.fragment

import android.view.View
import com.meldalor.ui.viewmodel.contract.IPinSettingsViewModel

internal class PinSettingsFragmentSetupUiClosure4(private val fragment: PinSettingsFragment) :
    (View) -> Unit {

    override fun invoke(it: View) {
        fragment.reactOnUi(
            (fragment.viewModel as IPinSettingsViewModel).getPinTimeout(),
            { result: Long -> fragment.showTimeOutDialog(timeout = result) },
            { _: Throwable -> }
        )
    }
}
