/*
 * String-keyed market with display name, listed and selected in discipline headers.
 */
package com.meldalor.top.ui.vo

data class TopMarket(
    val id: String,
    val name: String
)
