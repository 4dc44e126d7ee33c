/*
 * Hands a clicked link string to the footer view delegate's link listener, and does nothing while
 * that delegate is null.
 */
package com.solrerix.ui.bonuses.impl.main

internal class LinkClickHandler(private val fragment: BonusesFragment) : (String) -> Unit by {
    fragment.footerViewDelegate?.onLinkClickListener(it)
}
