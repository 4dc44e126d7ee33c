/*
 * Extension functions that set up a Toolbar's back navigation and its inflated menu. The menu
 * handlers react only to their own item id and return false for any other item. The search setup
 * also wires a SearchView and returns a wrapper around its menu item.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import ru.zalvovik.mobile.paymentsdk.R

internal fun Toolbar.setBackNavigation(onBackClickedAction: () -> Unit) {
    setNavigationOnClickListener { onBackClickedAction() }
}

internal fun Toolbar.setupRegistrationToolbar(
    onBackClickedAction: () -> Unit,
    onZalvovikInfoClickedAction: () -> Unit
) {
    // The menu must be inflated before its items can be clicked; each call adds the menu
    // resource's items again.
    inflateMenu(R.menu.cp_menu_registration)
    setNavigationOnClickListener { onBackClickedAction() }
    setOnMenuItemClickListener { menuItem ->
        onZalvovikInfoMenuItemClicked(onZalvovikInfoClickedAction, menuItem)
    }
}

internal fun Toolbar.setupAnnouncementsToolbar(
    onBackClickedAction: () -> Unit,
    onAnnouncementClickedAction: () -> Unit
) {
    inflateMenu(R.menu.cp_menu_announcements)
    setNavigationOnClickListener { onBackClickedAction() }
    setOnMenuItemClickListener { menuItem ->
        onAnnouncementMenuItemClicked(onAnnouncementClickedAction, menuItem)
    }
}

internal fun Toolbar.setupSearchToolbar(
    @StringRes searchButtonTooltipText: Int,
    @StringRes searchHint: Int,
    onBackClickedAction: () -> Unit,
    onSearchTextChanged: (text: String) -> Unit,
    onAnnouncementClickedAction: () -> Unit
): SearchMenuItemWrapper {
    inflateMenu(R.menu.cp_menu_search)
    setNavigationOnClickListener { onBackClickedAction() }
    setOnMenuItemClickListener { menuItem ->
        onAnnouncementMenuItemClicked(onAnnouncementClickedAction, menuItem)
    }
    // The action_search item comes from the search menu inflated just above, so findItem depends
    // on that order.
    val searchMenuItem = menu.findItem(R.id.action_search)
    searchMenuItem.setTitle(searchButtonTooltipText)
    // The cast fails if the item's action view is not an AppCompat SearchView.
    val search = searchMenuItem.actionView as SearchView
    search.setOnQueryTextListener(
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit is consumed and does nothing; only text changes reach the callback.
                return true;
            }

            override fun onQueryTextChange(newText: String): Boolean {
                onSearchTextChanged.invoke(newText)
                return true;
            }
        }
    )
    // isIconified = false expands the search field instead of showing just the icon.
    search.isIconified = false
    search.queryHint = context.getString(searchHint)
    return SearchMenuItemWrapper(searchMenuItem)
}

/**
 * Returns true only for the zalvovik_info item, which lets other items fall through to default
 * handling.
 */
private fun onZalvovikInfoMenuItemClicked(onZalvovikInfoClickedAction: () -> Unit, menuItem: MenuItem): Boolean {
    var handled = false
    if (menuItem.itemId == R.id.zalvovik_info) {
        handled = true
        onZalvovikInfoClickedAction.invoke()
    }
    return handled
}

private fun onAnnouncementMenuItemClicked(onAnnouncementClickedAction: () -> Unit, menuItem: MenuItem): Boolean {
    var handled = false
    if (menuItem.itemId == R.id.menu_item_announcements) {
        handled = true
        onAnnouncementClickedAction.invoke()
    }
    return handled
}
