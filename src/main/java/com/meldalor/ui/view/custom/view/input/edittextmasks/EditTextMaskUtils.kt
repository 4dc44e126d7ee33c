/*
 * Shortcut that applies the PHONE_RUSSIAN mask through applyMask and passes both optional
 * callbacks through unchanged.
 */
package com.meldalor.ui.view.custom.view.input.edittextmasks

import android.widget.EditText

fun EditText.applyPhoneMask(maskFilledListener: (Boolean) -> Unit = {}, correctFillSubscriber: (String) -> Unit = {}) {
    applyMask(MaskedEditTextType.PHONE_RUSSIAN, maskFilledListener, correctFillSubscriber)
}
