/*
 * Wraps fixed alert text as a Context-taking function; the Context argument goes unused.
 */
package com.meldalor.tickets.commons.ui.delegate

import android.content.Context

private class SupportAlertTextFunction(

    private val text: String

) : (Context) -> CharSequence {

    override fun invoke(context: Context): CharSequence {
        return text
    }

}
