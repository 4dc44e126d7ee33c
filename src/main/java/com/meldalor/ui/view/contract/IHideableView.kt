package com.meldalor.ui.view.contract

/**
 * A view that is told when it is shown and hidden, as the pages of a pager are.
 */
interface IHideableView {

    fun onShow()

    fun onHide()
}
