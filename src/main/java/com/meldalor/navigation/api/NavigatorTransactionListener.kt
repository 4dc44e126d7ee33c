/*
 * Callback raised for a navigator transaction.
 */
package com.meldalor.navigation.api

import androidx.fragment.app.Fragment
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole

interface NavigatorTransactionListener {

    /**
     * Receives whether the stack is at root, the topmost fragment (nullable), and the role and
     * frame spec.
     */
    fun onTransactionPerformed(isAtRoot: Boolean, topmostFragment: Fragment?, role: ScreenRole, screenFrameSpec: ScreenFrameSpec)
}
