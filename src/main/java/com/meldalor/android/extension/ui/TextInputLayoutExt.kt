/*
 * Runs block with the layout's hint animation turned off and then restores the earlier setting; on
 * a null layout, block simply runs as is.
 */
package com.meldalor.android.extension.ui

import com.google.android.material.textfield.TextInputLayout

inline fun TextInputLayout?.executeWithoutHintAnimation(block: () -> Unit) {
    if (this == null) {
        block()
        return
    }

    val hintAnimationEnabled = isHintAnimationEnabled
    isHintAnimationEnabled = false
    block()
    isHintAnimationEnabled = hintAnimationEnabled
}
