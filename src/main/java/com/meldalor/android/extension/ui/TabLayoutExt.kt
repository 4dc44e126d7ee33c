/*
 * Runs block on the TabLayout with the given selection listener removed, then adds it back, so tab
 * changes made inside block do not reach it.
 */
package com.meldalor.android.extension.ui

import com.google.android.material.tabs.TabLayout

fun TabLayout.executeWithTriggering(listener: TabLayout.OnTabSelectedListener, block: TabLayout.() -> Unit) {
    removeOnTabSelectedListener(listener)
    block()
    addOnTabSelectedListener(listener)
}
