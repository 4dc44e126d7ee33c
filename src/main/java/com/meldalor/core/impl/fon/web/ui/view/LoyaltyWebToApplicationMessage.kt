/*
 * Loose shape of a message keyed by msg, with untyped data.
 */
package com.meldalor.core.impl.fon.web.ui.view

data class LoyaltyWebToApplicationMessage(
    val msg: String?,
    val data: Any?
)
