/*
 * Listens to the PIN on/off switch. Turning it on hands off to the navigator's PIN-creation
 * screen. Turning it off deletes the PIN through the view model and redraws the screen, and a
 * failed delete puts the switch back on.
 */
package com.meldalor.ui.view.fragment

import android.widget.CompoundButton
import com.meldalor.R
import com.meldalor.ui.viewmodel.contract.IPinSettingsViewModel

internal class PinSettingsFragmentInitOnPinSwitchListenerClosure(private val fragment: PinSettingsFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // Returns right away: the switch stays checked and nothing is stored here, because
            // creation happens on the PIN screen.
            fragment.navigatorView.showPinCode(R.string.pin_settings_create_pin_code, 1)
            return
        }

        val vm = fragment.viewModel as IPinSettingsViewModel
        fragment.reactOnUi(
            vm.deletePin(),
            { result: Boolean -> fragment.initPinSettings(!result) },
            { _: Throwable ->
                // The PIN is still set, so the switch is put back on without calling this listener.
                buttonView?.setOnCheckedChangeListener(null)
                buttonView?.isChecked = true
                buttonView?.setOnCheckedChangeListener(this)
            }
        )
    }
}
