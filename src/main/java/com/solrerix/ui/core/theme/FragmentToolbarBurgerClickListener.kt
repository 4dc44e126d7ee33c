/*
 * Callback contract for toolbar burger clicks, implemented by the themed base activity.
 */
package com.solrerix.ui.core.theme

interface FragmentToolbarBurgerClickListener {
    fun onFragmentToolbarBurgerClick()
}
