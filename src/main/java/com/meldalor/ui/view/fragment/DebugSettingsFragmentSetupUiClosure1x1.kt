/*
 * Copies a toggle's checked state into the DebugConfig.testRestrictionsAreVerification flag each
 * time the user changes it.
 */
package com.meldalor.ui.view.fragment

import android.widget.CompoundButton
import com.meldalor.DebugConfig

internal object DebugSettingsFragmentSetupUiClosure1x1 : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        DebugConfig.testRestrictionsAreVerification = isChecked
    }
}
