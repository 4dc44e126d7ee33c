// Stand-in for input-mask-android's CaretString (com.redmadrobot.inputmask.model), which no
// reachable registry serves: a string with a caret position and the caret's gravity.
package com.redmadrobot.inputmask.model

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {
    sealed class CaretGravity(val autocomplete: Boolean) {
        class FORWARD(autocomplete: Boolean) : CaretGravity(autocomplete)
    }
}
