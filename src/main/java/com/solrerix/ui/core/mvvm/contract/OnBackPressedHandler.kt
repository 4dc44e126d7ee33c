/*
 * Contract for a component that handles a back press and returns a Boolean.
 */
package com.solrerix.ui.core.mvvm.contract

interface OnBackPressedHandler {
    fun handleBackPressed(): Boolean
}
