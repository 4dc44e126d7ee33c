/*
 * Passes a compound button's checked state to the fragment's view model as the dev prototype flag
 * each time that state changes.
 */
package com.meldalor.process.depositlimits.ui.view

import android.widget.CompoundButton

internal class DepositLimitsCreateProcessFragmentSetupDevPrototypeClosure(private val fragment: DepositLimitsCreateProcessFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.setDevPrototype(isChecked)
    }
}
