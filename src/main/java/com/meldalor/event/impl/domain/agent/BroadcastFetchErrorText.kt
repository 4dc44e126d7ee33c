/*
 * Maps a Context to the localized broadcast-fetching error text, usable as a (Context) -> String
 * function.
 */
package com.meldalor.event.impl.domain.agent

import android.content.Context

import com.meldalor.event.impl.R

internal object BroadcastFetchErrorText: (Context) -> String {

  override fun invoke(context: Context): String = context.getString(R.string.err_broadcast_fetching)
}
