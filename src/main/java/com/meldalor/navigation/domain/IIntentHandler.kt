/*
 * Contract for turning an incoming Intent or a Uri into an asynchronous UriHandleResult.
 */
package com.meldalor.navigation.domain

import android.content.Intent
import android.net.Uri

import com.meldalor.navigation.android.screen.config.ScreenChainConfig
import com.meldalor.navigation.domain.data.UriHandleResult

import io.reactivex.Single

interface IIntentHandler {
    /**
     * isInitialIntent is true only for the activity's launch intent; IntentReceiver passes false
     * for every later intent.
     */
    fun handleIntent(intent: Intent, isInitialIntent: Boolean): Single<UriHandleResult>

    /**
     * anchorId and chainConfig default to null, so callers can pass just a Uri.
     */
    fun handleUri(uri: Uri, anchorId: String? = null, chainConfig: ScreenChainConfig? = null): Single<UriHandleResult>
}
