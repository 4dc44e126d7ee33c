/*
 * Navigation screen for the context view: it keeps a context payload and passes it to the context
 * fragment's instantiate factory whenever the navigator needs the fragment.
 */
package com.meldalor.superexpress.tablet.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressContextPayload
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressContextFragment

class TabletSuperexpressContextScreen(payload: TabletSuperexpressContextPayload) :
    AppScreen.FragmentScreen<TabletSuperexpressContextFragment, TabletSuperexpressContextPayload>(
        payload
    ) {
    override fun getFragment(payload: TabletSuperexpressContextPayload): TabletSuperexpressContextFragment {
        return TabletSuperexpressContextFragment.instantiate(payload)
    }
}
