/*
 * Two click kinds a method widget reports, neither carrying data.
 */
package com.meldalor.process.ident.identmethodfull.ui.event

sealed class UIEvent {
    object MethodClicked : UIEvent()
    object HelpClicked : UIEvent()
}
