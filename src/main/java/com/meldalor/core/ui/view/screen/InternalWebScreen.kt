package com.meldalor.core.ui.view.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.web.ui.data.WebPayload
import com.meldalor.web.ui.view.WebFragment

/**
 * An embedded web page (WebPayload.isEmbedded) of the activities on the navigation.android routers,
 * shown in the old WebFragment.
 */
class InternalWebScreen(payload: WebPayload) : AppScreen.FragmentScreen<WebFragment, WebPayload>(payload) {

    override fun getFragment(payload: WebPayload): WebFragment = WebFragment.instantiate(payload)
}
