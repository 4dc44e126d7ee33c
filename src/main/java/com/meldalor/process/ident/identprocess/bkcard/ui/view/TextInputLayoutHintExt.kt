package com.meldalor.process.ident.identprocess.bkcard.ui.view

import com.google.android.material.textfield.TextInputLayout

/**
 * Runs [block] with the hint animation turned off, so text set there moves the floating hint to
 * its final place at once; the previous animation setting is restored afterwards.
 */
internal fun TextInputLayout.withHintAnimationDisabled(block: () -> Unit) {
    val isAnimationEnabled = isHintAnimationEnabled
    isHintAnimationEnabled = false
    try {
        block()
    } finally {
        isHintAnimationEnabled = isAnimationEnabled
    }
}
