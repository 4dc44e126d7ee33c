/*
 * Contract to check and handle web Uris; Delegator supplies the handler to use.
 */
package com.meldalor.core.api.web

import android.net.Uri

interface IWebRedirectHandler {

    fun checkUriIsWeb(uri: Uri): Boolean

    fun handleWebRedirect(uri: Uri): Boolean

    interface Delegator {

        fun getWebRedirectHandler(): IWebRedirectHandler
    }
}
