/*
 * View-side contract: observe starts listening under a lifecycle owner, and the other two methods
 * apply a new mode or theme id.
 */
package com.meldalor.visualsettings.impl.fon.ui.delegate

import androidx.lifecycle.LifecycleOwner
import com.meldalor.visualsettings.commons.data.VisualSettingsMode

interface IVisualSettingsViewDelegate {

    fun observe(lifecycleOwner: LifecycleOwner)
    fun updateMode(mode: VisualSettingsMode)
    fun changeTheme(themeID: String)

}
