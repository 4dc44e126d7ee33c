/*
 * Runnable that moves focus to the given text input and shows the keyboard only when the focus
 * request succeeds.
 */
package com.meldalor.helpcenter.ui.view

import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputEditText

internal class HelpCenterSearchFragmentCreateToolbarLinearLayoutClosure1x1x3(private val textInput: TextInputEditText) : Runnable {

    override fun run() {
        if (textInput.requestFocus()) {
            KeyboardHelper.showKeyboard(textInput)
        }
    }
}
