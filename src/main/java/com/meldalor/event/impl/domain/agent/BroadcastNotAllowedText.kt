/*
 * Returns the broadcasting-not-allowed warning for any Throwable, which it ignores, so every error
 * yields the same text.
 */
package com.meldalor.event.impl.domain.agent

import android.content.Context

import com.meldalor.event.impl.R

internal object BroadcastNotAllowedText: (Throwable, Context) -> String? {

  override fun invoke(e: Throwable, context: Context) =
    context.getString(R.string.warning_broadcasting_not_allowed)
}
