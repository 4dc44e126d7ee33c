/*
 * Returns the fixed message it was built with, whatever Context is passed.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context

internal class CardSelectorMessageCallback(private val message: String) :
    (Context) -> CharSequence {

    override fun invoke(p1: Context): CharSequence {
        return message
    }
}
