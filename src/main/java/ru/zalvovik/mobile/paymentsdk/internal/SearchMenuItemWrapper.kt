/*
 * Exposes only collapsing and the expanded-state check of a search menu item's action view.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.MenuItem

internal class SearchMenuItemWrapper(
    private val searchMenuItem: MenuItem
) {
    fun collapse() {
        searchMenuItem.collapseActionView()
    }
    fun isExpanded(): Boolean = searchMenuItem.isActionViewExpanded
}
