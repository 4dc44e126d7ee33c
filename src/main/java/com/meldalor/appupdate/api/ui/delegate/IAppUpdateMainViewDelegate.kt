/*
 * Lets a view delegate start observing, tied to a LifecycleOwner.
 */
package com.meldalor.appupdate.api.ui.delegate

import androidx.lifecycle.LifecycleOwner

interface IAppUpdateMainViewDelegate {

    fun observe(lifecycleOwner: LifecycleOwner)
}
