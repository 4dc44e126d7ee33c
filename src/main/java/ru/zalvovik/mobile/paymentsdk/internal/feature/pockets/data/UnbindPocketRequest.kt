/*
 * Request body naming the pocket to unbind, where masterpassToken may be null.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data

import kotlinx.serialization.Serializable

@Serializable
internal data class UnbindPocketRequest(
    val pocketCode: String,
    val masterpassToken: String?
)
