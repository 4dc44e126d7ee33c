/*
 * Wraps a PromoPayload as a fragment-based navigation screen that produces a PromoFragment.
 */
package com.meldalor.feature.promo.impl.ui.screen

import com.meldalor.feature.promo.impl.ui.view.PromoFragment
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.promo.api.ui.data.PromoPayload

class PromoScreen(payload: PromoPayload) :
    AppScreen.FragmentScreen<PromoFragment, PromoPayload>(payload) {

    /**
     * Uses the payload passed to this call, not the constructor's, to build the fragment.
     */
    override fun getFragment(payload: PromoPayload) = PromoFragment.instantiate(payload)
}
