/*
 * Runs a block with the tab-selection listener detached, then re-adds it, so changes made inside
 * go unreported.
 */
package com.solrerix.ui.core.common.ext

import com.google.android.material.tabs.TabLayout

fun TabLayout.executeWithTriggering(
    listener: TabLayout.OnTabSelectedListener,
    block: TabLayout.() -> Unit
) {
    removeOnTabSelectedListener(listener)
    block()
    addOnTabSelectedListener(listener)
}
