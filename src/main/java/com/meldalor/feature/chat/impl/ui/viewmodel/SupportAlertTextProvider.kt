/*
 * Returns the text given at construction and ignores the Context passed in.
 */
package com.meldalor.feature.chat.impl.ui.viewmodel

import android.content.Context

internal class SupportAlertTextProvider(private val text: String)
    : (Context) -> CharSequence
{
    override fun invoke(context: Context): CharSequence {
        return text
    }
}
