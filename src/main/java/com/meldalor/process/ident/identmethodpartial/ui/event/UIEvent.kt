/*
 * Lists the two user actions the screen reports, as stateless singletons.
 */
package com.meldalor.process.ident.identmethodpartial.ui.event

internal sealed class UIEvent {
    object MethodClicked : UIEvent()
    object HelpClicked : UIEvent()
}
