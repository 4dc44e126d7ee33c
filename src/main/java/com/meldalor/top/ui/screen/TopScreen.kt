/*
 * Defines a navigation screen that carries a TopPayload and creates its TopFragment from that
 * payload through TopFragment.instantiate.
 */
package com.meldalor.top.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.top.ui.view.TopFragment

class TopScreen(payload: TopPayload) : AppScreen.FragmentScreen<TopFragment, TopPayload>(payload) {

    override fun getFragment(payload: TopPayload): TopFragment = TopFragment.instantiate(payload)
}
