/*
 * Passes the footer roll flag to the fragment's footer view delegate, and is skipped when that
 * delegate is null at call time.
 */
package com.solrerix.ui.bonuses.impl.main

internal class FooterRollHandler(private val fragment: BonusesFragment) : (Boolean) -> Unit by {
    fragment.footerViewDelegate?.onFooterRollClick(it)
}
