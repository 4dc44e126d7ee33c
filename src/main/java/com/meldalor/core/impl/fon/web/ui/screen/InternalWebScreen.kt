/*
 * Shows the payload URL inside the app by creating a WebFragment from the payload.
 */
package com.meldalor.core.impl.fon.web.ui.screen

import com.meldalor.core.impl.fon.web.ui.view.WebFragment
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.navigation.api.screen.AppScreen

class InternalWebScreen(
    payload: WebPayload
) : AppScreen.FragmentScreen<WebFragment, WebPayload>(payload) {

    override fun getFragment(payload: WebPayload): WebFragment {
        return WebFragment.instantiate(payload)
    }

    /**
     * Appending the URL gives web screens with different URLs different keys.
     */
    override fun getScreenKey() = super.getScreenKey() + "_" + payload.url

}
