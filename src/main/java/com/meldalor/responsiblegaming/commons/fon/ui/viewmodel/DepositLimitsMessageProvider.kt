/*
 * Context-to-text function that ignores its context and returns the stored deposit message.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import android.content.Context

private class DepositLimitsMessageProvider(val message: String) : Function1<Context, CharSequence> {
    override fun invoke(context: Context): CharSequence {
        return message
    }
}
