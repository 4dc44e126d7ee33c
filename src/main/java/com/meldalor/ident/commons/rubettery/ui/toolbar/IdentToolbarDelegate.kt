/*
 * Holds the toolbar title in LiveData and keeps a stack of earlier titles, so nested screens can
 * push a title and later restore the one shown before.
 */
package com.meldalor.ident.commons.rubettery.ui.toolbar

import androidx.lifecycle.MutableLiveData

import com.solrerix.ui.core.common.vo.IStringVO

import java.util.Stack

class IdentToolbarDelegate : IIdentToolbarDelegate {

    private val titleStack = Stack<IStringVO?>()

    override val toolbarTitle = MutableLiveData<IStringVO>()

    override fun overrideToolbarTitle(title: IStringVO) {
        toolbarTitle.value = title
    }

    override fun overrideToolbarTitleWithStack(title: IStringVO) {
        titleStack.push(toolbarTitle.value)
        overrideToolbarTitle(title)
    }

    override fun restoreTitleFromStack() {
        // pop throws EmptyStackException when nothing was pushed. A popped null, saved before any
        // title was set, leaves the current title unchanged.
        titleStack.pop()?.let { overrideToolbarTitle(it) }
    }

    override fun clearTitleStack() {
        titleStack.clear()
    }
}
