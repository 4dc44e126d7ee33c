/*
 * Fragment screen that opens MarkupFragment, built by its instantiate factory from the
 * MarkupPayload given to the constructor.
 */
package com.meldalor.core.ui.view.screen

import com.meldalor.markup.api.ui.data.MarkupPayload
import com.meldalor.markup.ui.view.MarkupFragment
import com.meldalor.navigation.api.screen.AppScreen

class MarkupScreen(
    payload: MarkupPayload
) : AppScreen.FragmentScreen<MarkupFragment, MarkupPayload>(payload) {

    override fun getFragment(payload: MarkupPayload) = MarkupFragment.instantiate(payload)
}
