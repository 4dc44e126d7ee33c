/*
 * Exposes a screen's current ScreenAppearance as LiveData so observers receive each update.
 */
package com.meldalor.android.ui.screenappearrance

import androidx.lifecycle.LiveData

interface HasScreenAppearance {
    val screenAppearance: LiveData<ScreenAppearance>
}
