/*
 * Dialog kind request: either left unspecified, or fixed to alert or bottom sheet.
 */
package com.meldalor.core.ui.dialog.data

sealed class DialogType {
    object Unspecified : DialogType()

    class Specified(val type: DialogType.Specified.Type) : DialogType() {
        enum class Type {
            ALERT,
            BOTTOM_SHEET,
        }
    }
}
