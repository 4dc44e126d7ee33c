/*
 * View-side contract for the superexpress sheet: an offset for underlying content, lifecycle-bound
 * observing, and hiding the betting UI.
 */
package com.meldalor.betting2.ui.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

interface IBottomSheetSuperexpressBetViewDelegate {

    val suggestedOffsetForUnderlyingView: LiveData<Int>

    fun observe(lifecycleOwner: LifecycleOwner)

    fun hideBettingUi()
}
