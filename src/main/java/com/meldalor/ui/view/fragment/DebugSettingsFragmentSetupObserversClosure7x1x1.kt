/*
 * Forwards every checked-state change of a toggle into
 * DebugConfig.TestRestrictions.depositlRestrictions through accept, so its subscribers receive the
 * boolean.
 */
package com.meldalor.ui.view.fragment

import android.widget.CompoundButton
import com.meldalor.DebugConfig

internal object DebugSettingsFragmentSetupObserversClosure7x1x1 : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        DebugConfig.TestRestrictions.depositlRestrictions.accept(isChecked)
    }
}
