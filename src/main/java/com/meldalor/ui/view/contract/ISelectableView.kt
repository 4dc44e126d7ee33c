/*
 * Lets a view react when it becomes selected or unselected.
 */
package com.meldalor.ui.view.contract

interface ISelectableView {

    fun onSelected()
    fun onUnselected()
}
