/*
 * Fans one View focus-change callback out to many lambdas held in a set; each registered lambda
 * gets every focus change.
 */
package com.solrerix.ui.core.common.ext

import android.view.View

internal class OnFocusChangeListenerWrapper : View.OnFocusChangeListener {

    // fields
    private val onFocusChangeListeners: MutableSet<(View, Boolean) -> Unit> = mutableSetOf()

    // helpers
    fun addListener(listener: ((view: View, hasFocus: Boolean) -> Unit)) {
        // Adding the same lambda instance twice keeps one entry, and removal needs that same
        // instance.
        onFocusChangeListeners.add(listener)
    }

    fun removeListener(listener: ((view: View, hasFocus: Boolean) -> Unit)) {
        onFocusChangeListeners.remove(listener)
    }

    // listeners
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) = onFocusChangeListeners.forEach { it(v, hasFocus) }
}
