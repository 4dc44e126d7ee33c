/*
 * Pairs a name with a MeldalorJavascriptInterface instance.
 */
package com.meldalor.core.impl.fon.web.ui.view

data class MeldalorJavascriptInterfaceData(
    val name: String,
    val meldalorJavascriptInterface: MeldalorJavascriptInterface
)
