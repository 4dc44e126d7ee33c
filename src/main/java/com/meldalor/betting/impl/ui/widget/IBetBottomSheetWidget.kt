/*
 * Bottom-sheet contract: observable peek height, paired update registration, and scrolling.
 */
package com.meldalor.betting.impl.ui.widget

import androidx.lifecycle.LiveData

interface IBetBottomSheetWidget {

    val peekHeight: LiveData<Int>

    fun registerUpdates()

    fun unregisterUpdates()

    fun scrollTo(y: Int)
}
