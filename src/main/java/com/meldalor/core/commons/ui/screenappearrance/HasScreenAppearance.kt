/*
 * Marks a fragment whose screen appearance the manager should follow.
 */
package com.meldalor.core.commons.ui.screenappearrance

import androidx.lifecycle.LiveData

interface HasScreenAppearance {

    val screenAppearance: LiveData<ScreenAppearance>
}
