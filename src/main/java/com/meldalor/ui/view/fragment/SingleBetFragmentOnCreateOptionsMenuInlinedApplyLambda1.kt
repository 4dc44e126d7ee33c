/*
 * Click listener that ignores the clicked view and passes the captured menu item to the fragment's
 * options-item handling.
 */
package com.meldalor.ui.view.fragment

import android.view.MenuItem
import android.view.View

internal class SingleBetFragmentOnCreateOptionsMenuInlinedApplyLambda1(
		private val item: MenuItem,
		private val fragment: SingleBetFragment
): View.OnClickListener {

	override fun onClick(view: View) {
		fragment.onOptionsItemSelected(item)
	}

}
