/*
 * Input filter that lets every character through except those Char.isWhitespace rejects.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.text.LoginFilter

internal class NoWhitespaceUsernameFilter : LoginFilter.UsernameFilterGeneric() {
    override fun isAllowed(c: Char): Boolean {
        return !c.isWhitespace()
    }
}
