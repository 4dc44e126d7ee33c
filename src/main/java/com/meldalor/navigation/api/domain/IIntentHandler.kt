/*
 * Contract for turning an incoming Intent or Uri into a navigation outcome, reported
 * asynchronously as a Single of UriHandleResult; the Boolean checks let callers test a Uri before
 * passing it to handleUri.
 */
package com.meldalor.navigation.api.domain

import android.content.Intent
import android.net.Uri
import com.meldalor.navigation.api.domain.data.ScreenAnchor
import com.meldalor.navigation.api.domain.data.UriHandleResult
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import io.reactivex.Single

interface IIntentHandler {

    fun handleIntent(intent: Intent?, isInitialIntent: Boolean): Single<UriHandleResult>

    /**
     * Only uri is required; the other three arguments default to null.
     */
    fun handleUri(
        uri: Uri,
        anchorId: String? = null,
        chainConfig: ScreenChainConfig? = null,
        initialScreenAnchor: ScreenAnchor? = null,
    ): Single<UriHandleResult>

    fun uriCanBeHandled(uri: Uri): Boolean

    fun hasPageInApp(uri: Uri): Boolean

    fun checkUriIsWeb(uri: Uri): Boolean
    fun sendSuccessfulDepositMessage()

    val useBettingTermsV2: Boolean
}
