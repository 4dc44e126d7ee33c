/*
 * Receives JSON messages that page scripts send to the app and turns them into navigation or
 * view-model actions. Gson parses each message twice: first as a LoyaltyWebToApplicationMessage,
 * whose "MSG_CLOSE_LAND" value steps the router back, then as a MeldalorWebToApplicationMessage,
 * whose type selects support, redirect or auth handling. The two parses are independent, so one
 * JSON text can trigger both a back step and a typed action. A parse failure is logged and handled
 * as if no message arrived.
 */
package com.meldalor.core.impl.fon.web.ui.view

import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.impl.fon.web.ui.viewmodel.MeldalorWebToApplicationMessage
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.internal.LinkedTreeMap
import timber.log.Timber

internal open class DefaultMeldalorJavascriptInterface(
    private val context: Context,
    private val viewModel: IWebViewModel,
    private val gson: Gson,
    private val router: IRouter,
    private val intentHandler: IIntentHandler,
    private val logTag: String
) : MeldalorJavascriptInterface() {

    @Keep
    @JavascriptInterface
    override fun webToApplicationMessage(json: String) {
        super.webToApplicationMessage(json)

        Timber.d("$logTag android#webToApplicationMessage $json")

        val loyaltyWebToApplicationMessage =
            try {
                // Gson reports malformed JSON as JsonParseException subclasses, so bad input is
                // logged here and becomes null instead of propagating.
                gson.fromJson(json, LoyaltyWebToApplicationMessage::class.java)
            } catch (e: JsonParseException) {
                Timber.w(e, "$logTag can`t parse web message")
                null
            }
        // With the safe call, a null or unparsed message never matches, so no back step happens.
        if (loyaltyWebToApplicationMessage?.msg == "MSG_CLOSE_LAND") {
            router.back()
        }

        val meldalorWebToApplicationMessage =
            try {
                gson.fromJson(json, MeldalorWebToApplicationMessage::class.java)
            } catch (e: JsonParseException) {
                Timber.w(e, "$logTag can`t parse web message")
                null
            }
        // A null or unknown type matches no branch, and the message is ignored.
        when (meldalorWebToApplicationMessage?.type) {
            "CLIENT_SUPPORT_HEADER_BUTTON" -> {
                // Gson reads a JSON object placed in an Any field as a LinkedTreeMap, so values
                // are looked up by key, and a missing key gives null.
                with(meldalorWebToApplicationMessage.data as LinkedTreeMap<String, String>) {
                    viewModel.onClientSupportHeaderButtonRequest(
                        templateName = get("templateName"),
                        promoId = get("promoId")
                    )
                }
            }

            "REDIRECT" -> {
                with(meldalorWebToApplicationMessage.data as LinkedTreeMap<String, String>) {
                    // If the view model returns null, handling ends silently. Otherwise the
                    // absolute URL is routed below.
                    viewModel.createFullUrlFromRelative(get("url"))?.let { urlData ->
                        // Prefer an app handler for the URL, fall back to the in-app web screen
                        if (intentHandler.uriCanBeHandled(Uri.parse(urlData.fullUrl))) {
                            // The return URL is stored before the app hands the URL off, so it can
                            // be read back afterwards.
                            viewModel.saveUrlForRedirect(get("returnUrl"))

                            // The returned stream is subscribed with no callbacks, only to start
                            // the handling.
                            intentHandler.handleUriWithDefaultHandler(
                                context = context,
                                router = router,
                                url = urlData.fullUrl
                            ).subscribe()
                        } else if (intentHandler.checkUriIsWeb(Uri.parse(urlData.fullUrl))) {
                            viewModel.saveUrlForRedirect(get("returnUrl"))

                            // Only URLs recognised as web open in the in-app screen, using the
                            // Retain drawer policy.
                            router.openScreen(
                                WebPayload.internal(
                                    urlData.fullUrl,
                                    drawerMenuItemPolicy = DrawerMenuItemPolicy.Retain
                                )
                            )
                        } else {
                            Timber.i("$logTag url can`t be handled")
                        }
                    }
                }
            }

            "GET_AUTH" -> viewModel.onGetAuthRequest()

            "CALL_AUTH" -> {
                // The safe cast passes a null url when data is not a map or lacks the key.
                viewModel.signIn((meldalorWebToApplicationMessage.data as? LinkedTreeMap<String, String>)?.get("url"))
            }
        }
    }

}
