/*
 * Receives a navigator transaction's outcome: whether the stack is at its root, the topmost
 * fragment or null, and the role and frame spec.
 */
package com.meldalor.navigation

import androidx.fragment.app.Fragment

import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole

interface NavigatorTransactionListener {

    fun onTransactionPerformed(
        isAtRoot: Boolean,
        topmostFragment: Fragment?,
        role: ScreenRole,
        screenFrameSpec: ScreenFrameSpec,
    )
}
