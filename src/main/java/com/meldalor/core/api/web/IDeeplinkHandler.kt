/*
 * Contract for opening a screen from a deeplink given as an Android Uri.
 */
package com.meldalor.core.api.web

import android.net.Uri

interface IDeeplinkHandler {

    fun openScreenByDeeplink(uri: Uri)
}
