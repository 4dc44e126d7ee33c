/*
 * Contract for an observable toolbar title and a way to replace it.
 */
package com.meldalor.process.ident.ui.toolbar

import androidx.lifecycle.LiveData

import com.meldalor.core.vo.StringVO

interface IIdentToolbarDelegate {

    val toolbarTitle: LiveData<StringVO>

    fun overrideToolbarTitle(title: StringVO)
}
