package com.meldalor.core.ui.view.contract

import android.net.Uri

/**
 * Views that can intercept a redirect URI implement this; a Delegator exposes the handler it
 * forwards to.
 */
interface IWebRedirectHandler {
    interface Delegator {
        val webRedirectHandler: IWebRedirectHandler
    }

    /**
     * @return true if [uri] was handled, false otherwise.
     */
    fun handleWebRedirect(uri: Uri?): Boolean
}
