/*
 * Callback taking a team name that makes the captured TextView visible and sets the name as its
 * text.
 */
package com.meldalor.ui.view.adapter

import android.widget.TextView
import com.meldalor.android.extension.ui.visible

internal class SubscriptionsAdapterEventViewHolderBindClosure2x1(private val view: TextView) : (String) -> Unit {
    override fun invoke(teamName: String) {
        view.apply {
            visible()
            text = teamName
        }
    }
}
