package com.meldalor.ident.commons.rubettery.ui.toolbar

import androidx.lifecycle.LiveData

import com.solrerix.ui.core.common.vo.IStringVO

interface IIdentToolbarDelegate {

    /**
     * Live data that delivers toolbar title.
     */
    val toolbarTitle: LiveData<IStringVO>

    /**
     * Sets values for [toolbarTitle].
     */
    fun overrideToolbarTitle(title: IStringVO)

    /**
     * Sets values for [toolbarTitle] and saves current value to the stack.
     */
    fun overrideToolbarTitleWithStack(title: IStringVO)

    /**
     * Restore value for [toolbarTitle] from stack.
     */
    fun restoreTitleFromStack()

    /**
     * Drops all saved titles without changing the current one.
     */
    fun clearTitleStack()
}
