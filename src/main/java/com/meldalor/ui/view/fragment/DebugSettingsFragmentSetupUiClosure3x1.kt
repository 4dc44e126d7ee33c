/*
 * Copies a toggle's checked state into the DebugConfig.ignoreFormErrors flag each time the user
 * changes it.
 */
package com.meldalor.ui.view.fragment

import android.widget.CompoundButton
import com.meldalor.DebugConfig

internal object DebugSettingsFragmentSetupUiClosure3x1 : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        DebugConfig.ignoreFormErrors = isChecked
    }
}
