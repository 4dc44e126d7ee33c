/*
 * A text field that gives up focus when the keyboard's Done action fires, or when Back reaches it
 * before the input method, in which case it also hides the keyboard.
 */
package com.meldalor.core.uikit.widgets.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.solrerix.ui.core.common.ext.hideKeyboard

class AutoFocusClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : CustomEditText(context, attrs, defStyleAttr) {

    override fun onEditorAction(actionCode: Int) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            clearFocus()
        }

        super.onEditorAction(actionCode)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Checks the event's key code, not the keyCode parameter. Every Back event, both down and
        // up, is consumed, so the input method never sees it; any other key returns false.
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
            hideKeyboard()
            true
        } else {
            false
        }
    }
}
