/*
 * Binds bet settings to a lifecycle owner; the destroy-override flag defaults to false.
 */
package com.meldalor.betting.impl.ui.delegate

import androidx.lifecycle.LifecycleOwner

interface IBetSettingsViewDelegate {
    fun observe(lifecycleOwner: LifecycleOwner, overrideSettingsOnDestroy: Boolean = false)
}
