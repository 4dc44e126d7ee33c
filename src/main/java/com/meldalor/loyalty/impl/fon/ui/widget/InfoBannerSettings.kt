/*
 * Holds a banner's id and whether that banner may be closed.
 */
package com.meldalor.loyalty.impl.fon.ui.widget

data class InfoBannerSettings(
    val id: String,
    val isClosable: Boolean
)
