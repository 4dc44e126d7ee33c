/*
 * Immutable value holding a header string, compared by content.
 */
package com.meldalor.process.web.ui.data

data class ProcessHeaderChange(
    val header: String
)
