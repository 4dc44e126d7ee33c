/*
 * View model contract for the web screen. It exposes the page url, ticket button state, routing
 * targets, a redirect flag and the screen mode as observable state. It takes setup calls, page
 * events, URL and cookie helpers, and sign-in requests from the view.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel

import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import com.solrerix.core.common.data.UrlData
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.navigation.api.screen.BaseScreenPayload

interface IWebViewModel : IViewModel {
    val url: LiveData<String>
    val ticketButtonState: LiveData<TicketButtonState>
    val routingEvent: LiveData<BaseScreenPayload>
    /**
     * Unlike the other members, this is a SingleLiveEvent, so it carries one-shot auth JSON rather
     * than lasting state.
     */
    val authInfoJson: SingleLiveEvent<String>
    val wasRedirected: LiveData<Boolean>
    val screenMode: LiveData<ScreenMode>

    // setup
    fun setScreenMode(screenMode: ScreenMode)

    // events
    fun onGetAuthRequest()
    fun onClientSupportHeaderButtonRequest(templateName: String?, promoId: String?)

    // utils
    fun setRedirected()
    fun saveUrlForRedirect(url: String?)
    fun isRedirectOnSamePage(payloadUri: Uri, uri: Uri?): Boolean
    fun checkSchemeIsSSL(uri: Uri): Boolean
    fun constructWebViewUrl(url: String): String?
    fun createFullUrlFromRelative(relativeUrl: String?): UrlData?
    fun setCookiesForUrl(cookiesManager: CookieManager, url: String)

    // api
    fun signIn(redirectUrl: String?)
}
