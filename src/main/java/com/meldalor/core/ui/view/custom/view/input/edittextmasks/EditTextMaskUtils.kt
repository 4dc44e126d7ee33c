/*
 * Applies the mask from PhoneMask.inferFromMarket and passes both callbacks through; a null result
 * leaves the field unmasked.
 */
package com.meldalor.core.ui.view.custom.view.input.edittextmasks

import android.widget.EditText

fun EditText.applyPhoneMask(
    maskFilledListener: (Boolean) -> Unit = {},
    correctFillSubscriber: (String) -> Unit = {}
) = applyMask(PhoneMask.inferFromMarket(), maskFilledListener, correctFillSubscriber)
