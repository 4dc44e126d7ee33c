/*
 * Pairs a Uri test with a synchronous handle returning UriHandleResult.
 */
package com.meldalor.navigation.api.domain.data

import android.net.Uri

interface PaymentDeepLinkHandler {
    fun matches(uri: Uri): Boolean
    fun handle(uri: Uri): UriHandleResult
}
