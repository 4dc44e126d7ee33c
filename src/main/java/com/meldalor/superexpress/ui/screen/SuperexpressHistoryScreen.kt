/*
 * Navigation screen that carries a SuperexpressHistoryPayload; its getFragment builds a
 * SuperexpressHistoryFragment from that payload through the fragment's instantiate factory.
 */
package com.meldalor.superexpress.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload
import com.meldalor.superexpress.ui.view.SuperexpressHistoryFragment

class SuperexpressHistoryScreen(
    payload: SuperexpressHistoryPayload
) : AppScreen.FragmentScreen<SuperexpressHistoryFragment, SuperexpressHistoryPayload>(
    payload = payload
) {

    override fun getFragment(payload: SuperexpressHistoryPayload) =
        SuperexpressHistoryFragment.instantiate(payload)
}
