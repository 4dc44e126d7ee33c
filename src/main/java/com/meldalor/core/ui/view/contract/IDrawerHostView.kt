/*
 * Contract for a view hosting a drawer it can open and close.
 */
package com.meldalor.core.ui.view.contract

interface IDrawerHostView {
    fun closeDrawer()
    fun openDrawer()
}
