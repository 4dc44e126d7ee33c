/*
 * Forwards a click on a view to the fragment's options-item handler, so the view acts as that menu
 * item.
 */
package com.meldalor.ui.view.fragment

import android.view.MenuItem
import android.view.View

/**
 * Trigger a menu item action.
 */
internal class LineTournamentsPagerFragmentOnCreateOptionsMenuInlinedApplyLambda1(
    private val item: MenuItem,
    private val fragment: LineTournamentsPagerFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The handler's boolean result is dropped because a click listener returns nothing.
        fragment.onOptionsItemSelected(item)
    }
}
