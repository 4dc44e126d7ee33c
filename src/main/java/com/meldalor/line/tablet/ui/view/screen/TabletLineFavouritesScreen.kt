/*
 * Opens the tablet line fragment in favourites mode.
 */
package com.meldalor.line.tablet.ui.view.screen

import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.line.tablet.ui.view.TabletLineFragment
import com.meldalor.line.tablet.ui.view.data.TabletLinePayload
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.navigation.android.screen.AppScreen

class TabletLineFavouritesScreen(payload: CartPayload) : AppScreen.FragmentScreen<TabletLineFragment, CartPayload>(payload) {

    override fun getFragment(payload: CartPayload): TabletLineFragment {
        // The cart payload is not read, and no event id is passed, so the payload's eventId stays
        // null.
        return TabletLineFragment.instantiate(TabletLinePayload(TabletLineMode.FAVORITE))
    }
}
