/*
 * Context-to-text function that ignores the context and always returns the stored message.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import android.content.Context

private class BetSumLimitsMessageProvider(val message: String) : Function1<Context, CharSequence> {
    override fun invoke(context: Context): CharSequence {
        return message
    }
}
