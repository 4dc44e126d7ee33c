/*
 * Navigation screen that carries an IdentPayload and builds its IdentFragment from that payload
 * through IdentFragment.instantiate.
 */
package com.meldalor.process.ident.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.process.ident.ui.data.IdentPayload
import com.meldalor.process.ident.ui.view.IdentFragment

class IdentScreen(payload: IdentPayload) : AppScreen.FragmentScreen<IdentFragment, IdentPayload>(payload) {

    override fun getFragment(payload: IdentPayload) = IdentFragment.instantiate(payload)
}
