/*
 * Pushes every checked-state change of a toggle into DebugConfig.userStatusOverride through
 * accept, so its consumers get the boolean.
 */
package com.meldalor.ui.view.fragment

import android.widget.CompoundButton
import com.meldalor.DebugConfig

internal object DebugSettingsFragmentSetupObserversClosure9x1x1 : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        DebugConfig.userStatusOverride.accept(isChecked)
    }
}
