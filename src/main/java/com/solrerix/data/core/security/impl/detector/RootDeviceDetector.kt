package com.solrerix.data.core.security.impl.detector

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import javax.inject.Inject

/**
 * Tells whether the device is rooted (su binaries, root management apps, test-keys build and the
 * like), using RootBeer's checks.
 */
class RootDeviceDetector @Inject constructor(
    private val context: Context,
) {
    fun isRoot(): Boolean = RootBeer(context).isRooted
}
