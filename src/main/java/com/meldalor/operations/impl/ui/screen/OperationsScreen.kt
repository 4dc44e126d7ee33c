/*
 * Navigation screen that carries an OperationsPayload and, when asked for its fragment, builds
 * OperationsFragment through its instantiate factory with that payload.
 */
package com.meldalor.operations.impl.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.operations.api.ui.data.OperationsPayload
import com.meldalor.operations.impl.ui.view.OperationsFragment

class OperationsScreen(
    payload: OperationsPayload
) : AppScreen.FragmentScreen<OperationsFragment, OperationsPayload>(payload) {

    override fun getFragment(payload: OperationsPayload): OperationsFragment = OperationsFragment.instantiate(payload)
}
