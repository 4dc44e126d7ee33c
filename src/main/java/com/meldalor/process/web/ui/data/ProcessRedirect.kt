/*
 * Redirect value made of an exit flag plus an optional url and identifiers.
 */
package com.meldalor.process.web.ui.data

data class ProcessRedirect(
    val exitProcess: Boolean,
    val url: String?,
    val fsId: String?,
    val clientId: String?,
    val processId: String?
)
