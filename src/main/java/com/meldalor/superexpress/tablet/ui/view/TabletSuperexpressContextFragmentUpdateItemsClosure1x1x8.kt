/*
 * Wraps a TabletSuperexpressContextFragment as a two-argument function value, so each call with a
 * bet widget and its visibility LiveData goes straight to the fragment's bindBetWidget.
 */
package com.meldalor.superexpress.tablet.ui.view

import androidx.lifecycle.LiveData

import com.meldalor.betting.ui.widget.core.betplace.ISuperexpressBetWidget

internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x8(private val fragment: TabletSuperexpressContextFragment) :
    (ISuperexpressBetWidget, LiveData<Boolean>) -> Unit {

    override fun invoke(betWidget: ISuperexpressBetWidget, visibility: LiveData<Boolean>) {
        fragment.bindBetWidget(betWidget, visibility)
    }
}
