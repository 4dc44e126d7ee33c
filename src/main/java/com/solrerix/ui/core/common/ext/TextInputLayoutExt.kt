/*
 * Runs code with hint animation paused and restored afterwards, and sets hints from string value
 * objects.
 */
package com.solrerix.ui.core.common.ext

import com.solrerix.ui.core.common.vo.IStringVO
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout?.executeWithoutHintAnimation(block: () -> Unit) {
    if (this == null) return block()
    val viewIsEnabled = isHintAnimationEnabled
    isHintAnimationEnabled = false
    block()
    isHintAnimationEnabled = viewIsEnabled
}

fun TextInputLayout.setHint(vo: IStringVO?) {
    // A null value clears the hint.
    hint = vo?.get(context)
}
