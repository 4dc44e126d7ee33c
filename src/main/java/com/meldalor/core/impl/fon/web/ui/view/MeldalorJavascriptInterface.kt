/*
 * Base bridge object that exposes two script-callable entry points, both of which end in
 * webToApplicationMessage.
 */
package com.meldalor.core.impl.fon.web.ui.view

import android.webkit.JavascriptInterface
import androidx.annotation.Keep

open class MeldalorJavascriptInterface {

    @JavascriptInterface
    @Deprecated("New method is used if future versions", ReplaceWith("webToApplicationMessage(json: String)"))
    open fun meldalorWebToApplicationMessage(json: String) {
        // The legacy name forwards here, so pages calling either name reach the same handler.
        webToApplicationMessage(json)
    }

    @JavascriptInterface
    @Keep
    open fun webToApplicationMessage(json: String) {
    }

}
