/*
 * Wraps a PromoPayload in a navigation screen whose fragment is built through
 * PromoFragment.instantiate, so the payload reaches it as fragment arguments.
 */
package com.meldalor.promo.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.promo.ui.data.PromoPayload
import com.meldalor.promo.ui.view.PromoFragment

class PromoScreen(payload: PromoPayload) : AppScreen.FragmentScreen<PromoFragment, PromoPayload>(payload) {
    override fun getFragment(payload: PromoPayload): PromoFragment = PromoFragment.instantiate(payload)
}
