/*
 * Navigation screen that carries a SuperexpressOutcomesPayload; its getFragment builds a
 * SuperexpressOutcomesFragment from that payload through the fragment's instantiate factory.
 */
package com.meldalor.superexpress.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.superexpress.ui.data.SuperexpressOutcomesPayload
import com.meldalor.superexpress.ui.view.SuperexpressOutcomesFragment

class SuperexpressOutcomesScreen(
    payload: SuperexpressOutcomesPayload
) : AppScreen.FragmentScreen<SuperexpressOutcomesFragment, SuperexpressOutcomesPayload>(
    payload = payload
) {

    override fun getFragment(payload: SuperexpressOutcomesPayload) =
        SuperexpressOutcomesFragment.instantiate(payload)
}
