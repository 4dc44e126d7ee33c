/*
 * Separates a dialog with no chosen presentation from one fixed to alert or bottom sheet.
 */
package com.meldalor.dialog.android.api

sealed class DialogType {
    object Unspecified : DialogType()
    class Specified(val type: Type) : DialogType() {
        enum class Type {
            ALERT,
            BOTTOM_SHEET
        }
    }
}
