/*
 * Data holder for a message carrying one nullable type string.
 */
package com.meldalor.event.impl.ui.holder.eventheader

data class TranslationWebToApplicationMessage(
    val type: String?,
)
