/*
 * Contract for the bet sheet's view side: wiring to a lifecycle, showing, hiding and an offset
 * stream.
 */
package com.meldalor.superexpress.impl.fon.ui.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

interface IBottomSheetSuperexpressBetViewDelegate {
    fun observe(lifecycleOwner: LifecycleOwner)
    fun showBottomSheet()
    fun hideBetBottomSheet()
    val suggestedOffsetForUnderlyingView: LiveData<Int>
}
