/*
 * Runnable that focuses the given text field and shows the soft keyboard for it only when the
 * focus request succeeds.
 */
package com.meldalor.search.ui.view

import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputEditText

internal class SearchFragmentCreateToolbarLinearLayoutClosure1x1x3(private val text: TextInputEditText) : Runnable {
    override fun run() {
        if (text.requestFocus()) {
            KeyboardHelper.showKeyboard(text)
        }
    }
}
